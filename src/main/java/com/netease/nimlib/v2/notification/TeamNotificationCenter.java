/*
 * Fans out team events to every registered V2NIMTeamListener. Callers use the public post methods,
 * which drop null or empty input with a warning, log the event, and pass a task to
 * CallbackDispatcher.dispatch. That task runs the matching private notify method, which walks the
 * shared static listener set and calls one callback on each listener. Registration through
 * addListener and removeListener can happen at any time, because all notify loops read the same
 * copy-on-write set.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.dispatch.CallbackDispatcher;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class TeamNotificationCenter {
    /**
     * Each notify loop iterates a snapshot taken when iterator() is called. A listener added or
     * removed during a notification, even from inside a callback, is not seen by that loop, and no
     * ConcurrentModificationException arises. Iteration follows insertion order, and set semantics
     * keep one entry per equal listener.
     */
    private static final CopyOnWriteArraySet<V2NIMTeamListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Returns false when an equal listener is already registered, leaving the set unchanged. The
     * listener receives events until removeListener is called with an equal object.
     */
    public static boolean addListener(V2NIMTeamListener listener) {
        return listeners.add(listener);
    }

    /**
     * Returns false if no equal listener was registered. A notification already in progress may
     * still call the removed listener, since its loop runs over the earlier snapshot.
     */
    public static boolean removeListener(V2NIMTeamListener listener) {
        return listeners.remove(listener);
    }

    /**
     * Calls onSyncFinished on each listener in registration order. As in every notify method here,
     * an exception thrown by one listener ends the loop, so the listeners after it miss that
     * event.
     */
    private static void notifySyncFinished() {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onSyncFinished();
        }
    }

    private static void notifySyncStarted() {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onSyncStarted();
        }
    }

    private static void notifyTeamInfoUpdated(V2NIMTeam team) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onTeamInfoUpdated(team);
        }
    }

    private static void notifyTeamJoined(V2NIMTeam team) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onTeamJoined(team);
        }
    }

    private static void notifyTeamDismissed(V2NIMTeam team) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onTeamDismissed(team);
        }
    }

    private static void notifyTeamCreated(V2NIMTeam team) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onTeamCreated(team);
        }
    }

    /**
     * There is no argument to check, so this always logs and dispatches. Listeners get
     * onSyncStarted only inside the dispatched task, not directly in this call.
     */
    public static void postSyncStarted() {
        LogUtils.info("V2NIMTeamNotificationCenter", "onSyncStarted");
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifySyncStarted());
    }

    public static void postSyncFinished() {
        LogUtils.info("V2NIMTeamNotificationCenter", "onSyncFinished");
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifySyncFinished());
    }

    /**
     * A null team is dropped with only a warning. Otherwise it logs "start", dispatches, then logs
     * "end". The "end" line marks that dispatch returned, not necessarily that the listeners have
     * run.
     */
    public static void postTeamJoined(final V2NIMTeam team) {
        if (team == null) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onTeamJoined, teams is null");
            return;
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamJoined start,team: " + team);
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyTeamJoined(team));
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamJoined end");
    }

    /**
     * Same pattern as postTeamJoined. A null team stops here, and a non-null one is captured by
     * the lambda and handed to onTeamInfoUpdated.
     */
    public static void postTeamInfoUpdated(final V2NIMTeam team) {
        if (team == null) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onTeamInfoUpdated, teams is null");
            return;
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamInfoUpdated start, team: " + team);
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyTeamInfoUpdated(team));
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamInfoUpdated end");
    }

    /**
     * Takes a raw List, so the typed member list from postTeamMemberLeft reaches onTeamMemberLeft
     * as the same object.
     */
    private static void notifyTeamMemberLeft(List teamMembers) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onTeamMemberLeft(teamMembers);
        }
    }

    private static void notifyTeamMemberJoined(List teamMembers) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onTeamMemberJoined(teamMembers);
        }
    }

    /**
     * The error is not checked for null and is forwarded as given to onSyncFailed.
     */
    public static void postSyncFailed(final V2NIMError error) {
        LogUtils.info("V2NIMTeamNotificationCenter", "onSyncFailed, error: " + error);
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifySyncFailed(error));
    }

    private static void notifySyncFailed(V2NIMError error) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onSyncFailed(error);
        }
    }

    /**
     * A null team returns before anything is dispatched. Otherwise the team is logged and passed
     * to onTeamCreated on each listener.
     */
    public static void postTeamCreated(final V2NIMTeam team) {
        if (team == null) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onTeamCreated, teams is null");
            return;
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamCreated start, team: " + team);
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyTeamCreated(team));
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamCreated end");
    }

    public static void postTeamDismissed(final V2NIMTeam team) {
        if (team == null) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onTeamDismissed, teams is null");
            return;
        }
        // Unlike the other single-team posts, this log line omits the team itself.
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamDismissed start");
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyTeamDismissed(team));
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamDismissed end");
    }

    /**
     * For example, a list of two members yields one info line with size 2, two debug lines (one
     * per member), the "end" line, and then one dispatch. When CollectionUtils.isEmpty reports the
     * list empty, only the warning is logged and no listener is called.
     */
    public static void postTeamMemberInfoUpdated(final List<V2NIMTeamMember> members) {
        if (CollectionUtils.isEmpty(members)) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated, members is empty");
            return;
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated start");
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated, members.size: " + members.size());
        for (V2NIMTeamMember member : members) {
            LogUtils.debug("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated, member = " + member);
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated end");
        // Dispatch comes after the "end" log here. The lambda captures the caller's list itself,
        // so changes made to it after this call can be seen by listeners.
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyTeamMemberInfoUpdated(members));
    }

    private static void notifyTeamMemberInfoUpdated(List teamMembers) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onTeamMemberInfoUpdated(teamMembers);
        }
    }

    /**
     * A null team is dropped. Otherwise team and isKicked are both captured and forwarded
     * unchanged, so listeners can tell a kick from a voluntary leave.
     */
    public static void postTeamLeft(final V2NIMTeam team, final boolean isKicked) {
        if (team == null) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onTeamLeft, team is null");
            return;
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamLeft, team: " + team + ", isKicked: " + isKicked);
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyTeamLeft(team, isKicked));
    }

    private static void notifyTeamLeft(V2NIMTeam team, boolean isKicked) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onTeamLeft(team, isKicked);
        }
    }

    /**
     * Both arguments reach onTeamMemberKicked exactly as postTeamMemberKicked captured them,
     * including a null operateAccountId.
     */
    private static void notifyTeamMemberKicked(String operateAccountId, List membersAccountIdList) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onTeamMemberKicked(operateAccountId, membersAccountIdList);
        }
    }

    /**
     * With three members, this logs "members.size: 3", three debug member lines and "end" before
     * dispatching. Listeners then receive that same list object through onTeamMemberJoined.
     */
    public static void postTeamMemberJoined(final List<V2NIMTeamMember> members) {
        if (CollectionUtils.isEmpty(members)) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onTeamMemberJoined, members is empty");
            return;
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberJoined start");
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberJoined, members.size: " + members.size());
        for (V2NIMTeamMember member : members) {
            LogUtils.debug("V2NIMTeamNotificationCenter", "onTeamMemberJoined, member = " + member);
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberJoined end");
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyTeamMemberJoined(members));
    }

    /**
     * The log text says "Leave" while the listener callback is onTeamMemberLeft. The empty check,
     * per-member debug logging and dispatch order match postTeamMemberJoined.
     */
    public static void postTeamMemberLeft(final List<V2NIMTeamMember> members) {
        if (CollectionUtils.isEmpty(members)) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onTeamMemberLeave, members is empty");
            return;
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberLeave start");
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberLeave, members.size: " + members.size());
        for (V2NIMTeamMember member : members) {
            LogUtils.debug("V2NIMTeamNotificationCenter", "onTeamMemberLeave, member = " + member);
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberLeave end");
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyTeamMemberLeft(members));
    }

    /**
     * Only members is checked for emptiness. operateAccountId is logged and dispatched even when
     * null, and the member list is passed as the second callback argument.
     */
    public static void postTeamMemberKicked(final String operateAccountId, final List<V2NIMTeamMember> members) {
        if (CollectionUtils.isEmpty(members)) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onTeamMemberKicked, members is empty");
            return;
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberKicked start");
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberKicked, operateAccountId: " + operateAccountId + " members.size: " + members.size());
        for (V2NIMTeamMember member : members) {
            LogUtils.debug("V2NIMTeamNotificationCenter", "onTeamMemberKicked, member = " + member);
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onTeamMemberKicked end");
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyTeamMemberKicked(operateAccountId, members));
    }

    /**
     * Forwards the join action info to onReceiveTeamJoinActionInfo on each listener in the current
     * snapshot.
     */
    private static void notifyReceiveTeamJoinActionInfo(V2NIMTeamJoinActionInfo teamJoinActionInfo) {
        Iterator<V2NIMTeamListener> it2 = listeners.iterator();
        while (it2.hasNext()) {
            V2NIMTeamListener listener = it2.next();
            listener.onReceiveTeamJoinActionInfo(teamJoinActionInfo);
        }
    }

    /**
     * A null joinActionInfo is dropped with a warning. A non-null one is logged in full through
     * its string form, then dispatched.
     */
    public static void postReceiveTeamJoinActionInfo(final V2NIMTeamJoinActionInfo joinActionInfo) {
        if (joinActionInfo == null) {
            LogUtils.warn("V2NIMTeamNotificationCenter", "onReceiveTeamJoinActionInfo, joinActionInfo is null");
            return;
        }
        LogUtils.info("V2NIMTeamNotificationCenter", "onReceiveTeamJoinActionInfo, joinActionInfo: " + joinActionInfo);
        CallbackDispatcher.dispatch(() -> TeamNotificationCenter.notifyReceiveTeamJoinActionInfo(joinActionInfo));
    }
}
