/*
 * Relays mute-mode changes for teams and one-to-one chats to every registered
 * V2NIMSettingListener. Each dispatch method logs only the event name and posts a task through
 * CallbackDispatcher.post. That task loops over the shared static listener set and calls the
 * matching callback. Arguments are forwarded without any null or value checks.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.dispatch.CallbackDispatcher;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.sdk.v2.setting.V2NIMSettingListener;
import com.netease.nimlib.sdk.v2.setting.enums.V2NIMP2PMessageMuteMode;
import com.netease.nimlib.sdk.v2.setting.enums.V2NIMTeamMessageMuteMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;

import java.util.concurrent.CopyOnWriteArraySet;

public class SettingNotificationCenter {

    private static final String TAG = "V2NIMSettingNotificationCenter";

    /**
     * Read each time a posted task runs. Copy-on-write iteration means adding or removing
     * listeners from other threads does not disturb a loop already in progress.
     */
    private static final CopyOnWriteArraySet<V2NIMSettingListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * A duplicate registration returns false and adds nothing, so one listener never gets the same
     * event twice.
     */
    public static boolean addListener(V2NIMSettingListener listener) {
        return listeners.add(listener);
    }

    public static boolean removeListener(V2NIMSettingListener listener) {
        return listeners.remove(listener);
    }

    public static void dispatchTeamMessageMuteModeChanged(String teamId, V2NIMTeamType teamType, V2NIMTeamMessageMuteMode muteMode) {
        // Only the event name is logged; teamId, teamType and muteMode do not appear in the log.
        LogUtils.debug(TAG, "onTeamMessageMuteModeChanged");
        CallbackDispatcher.post(() -> notifyTeamMessageMuteModeChanged(teamId, teamType, muteMode));
    }

    private static void notifyTeamMessageMuteModeChanged(String teamId, V2NIMTeamType teamType, V2NIMTeamMessageMuteMode muteMode) {
        // An exception from one listener stops this loop, so later listeners miss the change.
        for (V2NIMSettingListener listener : listeners) {
            listener.onTeamMessageMuteModeChanged(teamId, teamType, muteMode);
        }
    }

    public static void dispatchP2PMessageMuteModeChanged(String accountId, V2NIMP2PMessageMuteMode muteMode) {
        // The same applies here: accountId and muteMode are not logged, only the event name.
        LogUtils.debug(TAG, "onP2PMessageMuteModeChanged");
        CallbackDispatcher.post(() -> notifyP2PMessageMuteModeChanged(accountId, muteMode));
    }

    private static void notifyP2PMessageMuteModeChanged(String accountId, V2NIMP2PMessageMuteMode muteMode) {
        for (V2NIMSettingListener listener : listeners) {
            listener.onP2PMessageMuteModeChanged(accountId, muteMode);
        }
    }
}
