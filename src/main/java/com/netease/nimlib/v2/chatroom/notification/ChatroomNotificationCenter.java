/*
 * Routes chatroom events to listeners registered under an integer chatroom client id, using two
 * static registries: one for client-level events (status, entered, exited, kicked) and one for
 * room-level events (messages, members, bans, info, tags, revokes). Registering a listener creates
 * a CopyOnWriteArraySet for an id the first time and keeps that set afterwards. Each public on*
 * entry point checks its arguments, looks up the set for the id, logs, and posts a runnable to a
 * shared Handler. The matching dispatch helper then loops over that set on the handler's thread.
 * Events for an id with no set yet, or with null or empty arguments, are logged as warnings and
 * dropped, not queued.
 */
package com.netease.nimlib.v2.chatroom.notification;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.core.thread.HandlerFactory;
import com.netease.nimlib.request.ResponseSender;
import com.netease.nimlib.log.PacketLogger;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomClientListener;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomListener;
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomMemberRole;
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomStatus;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomKickedInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMember;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageAttachmentUploadState;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageSendingState;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ChatroomNotificationCenter {
    /**
     * Room-level listeners keyed by chatroom client id. An entry appears on the first addListener
     * for that id and stays in place, possibly empty, after its listeners are removed.
     */
    private static final SparseArray<CopyOnWriteArraySet<V2NIMChatroomListener>> chatroomListeners = new SparseArray<>();
    /**
     * Client-level listeners keyed by chatroom client id, with the same lifetime as
     * chatroomListeners: created on the first addClientListener for the id and never taken out.
     */
    private static final SparseArray<CopyOnWriteArraySet<V2NIMChatroomClientListener>> clientListeners = new SparseArray<>();
    /**
     * Default target for every post. It is built once from the SDK context when the class loads,
     * so events posted from any caller thread run one after another, in posting order, on this
     * handler's thread.
     */
    private static Handler handler = HandlerFactory.create(SdkContext.getContext());

    /**
     * Registers a client-level listener for id i. CopyOnWriteArraySet.add rejects an equal
     * element, so adding listener a to id 3 twice returns true and then false, and a is still
     * called once per event. Listeners under id 3 never receive events sent for id 4.
     */
    public static boolean addClientListener(int i, V2NIMChatroomClientListener v2NIMChatroomClientListener) {
        SparseArray<CopyOnWriteArraySet<V2NIMChatroomClientListener>> sparseArray = clientListeners;
        CopyOnWriteArraySet<V2NIMChatroomClientListener> set = sparseArray.get(i);
        // Create the set on first registration only. Later calls reuse it, so a set already
        // captured by a posted runnable also sees listeners added afterwards.
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            sparseArray.put(i, set);
        }
        return set.add(v2NIMChatroomClientListener);
    }

    /**
     * Unregisters a client-level listener. The set stays in the registry even when it becomes
     * empty, so later events for the id still find it, post, and reach no one.
     */
    public static boolean removeClientListener(int i, V2NIMChatroomClientListener v2NIMChatroomClientListener) {
        CopyOnWriteArraySet<V2NIMChatroomClientListener> set = clientListeners.get(i);
        // No set means no listener was ever added for this id.
        if (set == null) {
            return true;
        }
        return set.remove(v2NIMChatroomClientListener);
    }

    /**
     * Room-level counterpart of removeClientListener. The per-id set is kept even when emptied.
     */
    public static boolean removeListener(int i, V2NIMChatroomListener v2NIMChatroomListener) {
        CopyOnWriteArraySet<V2NIMChatroomListener> set = chatroomListeners.get(i);
        if (set == null) {
            return true;
        }
        return set.remove(v2NIMChatroomListener);
    }

    /**
     * Registers a room-level listener for id i, with the same lazy set creation and duplicate rule
     * as addClientListener.
     */
    public static boolean addListener(int i, V2NIMChatroomListener v2NIMChatroomListener) {
        SparseArray<CopyOnWriteArraySet<V2NIMChatroomListener>> sparseArray = chatroomListeners;
        CopyOnWriteArraySet<V2NIMChatroomListener> set = sparseArray.get(i);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            sparseArray.put(i, set);
        }
        return set.add(v2NIMChatroomListener);
    }


    /**
     * Runs on the handler thread. The iterator is a snapshot of the set taken when the loop
     * starts, so a listener that adds or removes listeners inside onChatroomStatus does not
     * disturb this loop, and the change applies from the next event. An exception thrown by a
     * listener ends the loop and skips the listeners after it.
     */
    private static void dispatchChatroomStatus(CopyOnWriteArraySet<V2NIMChatroomClientListener> v2NIMChatroomClientListeners,V2NIMChatroomStatus status, V2NIMError error) {
        Iterator<V2NIMChatroomClientListener> it = v2NIMChatroomClientListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomClientListener next = it.next();
            next.onChatroomStatus(status, error);
        }
    }

    /**
     * Delivers the flag through onSelfChatBannedUpdated, which concerns the current user.
     * dispatchChatBannedUpdated instead calls onChatroomChatBannedUpdated for the room-wide flag.
     */
    private static void dispatchSelfChatBanned(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners, boolean z) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onSelfChatBannedUpdated(z);
        }
    }

    /**
     * Accepts a status with a null error, or an error with a null status. The event is dropped
     * only when both are null, and listeners get the pair unchanged.
     */
    public static void onChatroomStatus(int i, V2NIMChatroomStatus status, V2NIMError error) {
        if (status == null && error == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomStatus, status and error is null");
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomStatus, status: " + status + ", error: " + error);
        // Looked up on the caller's thread before posting. The runnable captures the set object,
        // not a copy of its members, so listeners added before the handler runs it are notified
        // too.
        CopyOnWriteArraySet<V2NIMChatroomClientListener> set = clientListeners.get(i);
        if (set == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomStatus, listeners is null,chatroomClientId = " + i);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomStatus, error: " + error);
        // Listeners run later on the handler's thread, so this method returns before any of them
        // is called.
        post(() -> dispatchChatroomStatus(set, status, error));
    }

    /**
     * Drops a null member; otherwise the member is delivered through onChatroomMemberInfoUpdated
     * on the handler.
     */
    public static void onMemberInfoUpdated(int chatroomClientId, V2NIMChatroomMember chatroomMember) {
        if (chatroomMember == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberInfoUpdated, member is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberInfoUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomMemberInfoUpdated");
        post(() -> dispatchMemberInfoUpdated(copyOnWriteArraySet, chatroomMember));
    }

    /**
     * A boolean needs no argument check, so delivery stops only when the id has no listener set.
     */
    public static void onChatroomChatBannedUpdated(int chatroomClientId, boolean isBanned) {
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomChatBannedUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomChatBannedUpdated");
        post(() -> dispatchChatBannedUpdated(copyOnWriteArraySet, isBanned));
    }

    /**
     * Carries no payload; client-level listeners only learn that the client with this id entered.
     */
    public static void onChatroomEntered(int chatroomClientId) {
        CopyOnWriteArraySet<V2NIMChatroomClientListener> v2NIMChatroomClientListeners = clientListeners.get(chatroomClientId);
        if (v2NIMChatroomClientListeners == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomEntered, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomEntered");
        post(() -> dispatchChatroomEntered(v2NIMChatroomClientListeners));
    }

    /**
     * Only null is checked, so an empty tag list passes and is delivered as is.
     */
    public static void onChatroomTagsUpdated(int chatroomClientId, List<String> tags) {
        if (tags == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomTagsUpdated, tags is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomTagsUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomTagsUpdated");
        post(() -> dispatchTagsUpdated(copyOnWriteArraySet, tags));
    }

    /**
     * Calls onChatroomEntered with no arguments, using the same snapshot iteration as the other
     * dispatch helpers.
     */
    private static void dispatchChatroomEntered(CopyOnWriteArraySet<V2NIMChatroomClientListener> v2NIMChatroomClientListeners) {
        Iterator<V2NIMChatroomClientListener> it = v2NIMChatroomClientListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomClientListener next = it.next();
            next.onChatroomEntered();
        }
    }

    /**
     * An exit is delivered only with a non-null error. A call with a null error is logged and
     * dropped, so listeners on this path always receive an error object.
     */
    public static void onChatroomExited(int chatroomClientId, V2NIMError error) {
        if (error == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomExited, error is null");
            return;
        }
        // Exit events go to client-level listeners, those added through addClientListener, not to
        // room-level ones.
        CopyOnWriteArraySet<V2NIMChatroomClientListener> copyOnWriteArraySet = clientListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomExited, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomExited, error: " + error);
        post(() -> dispatchChatroomExited(copyOnWriteArraySet, error));
    }

    private static void dispatchChatroomExited(CopyOnWriteArraySet<V2NIMChatroomClientListener> v2NIMChatroomClientListeners,final V2NIMError error) {
        Iterator<V2NIMChatroomClientListener> it = v2NIMChatroomClientListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomClientListener next = it.next();
            next.onChatroomExited(error);
        }
    }

    /**
     * Requires kickedInfo. A kick reaches only client-level listeners, and the logged text is
     * kickedInfo's own string form.
     */
    public static void onChatroomKicked(int chatroomClientId, V2NIMChatroomKickedInfo kickedInfo) {
        if (kickedInfo == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomKicked, kickedInfo is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomClientListener> copyOnWriteArraySet = clientListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomKicked, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomKicked, kickedInfo: " + kickedInfo);
        post(() -> dispatchChatroomKicked(copyOnWriteArraySet, kickedInfo));
    }

    private static void dispatchChatroomKicked(CopyOnWriteArraySet<V2NIMChatroomClientListener> v2NIMChatroomClientListeners,final V2NIMChatroomKickedInfo kickedInfo) {
        Iterator<V2NIMChatroomClientListener> it = v2NIMChatroomClientListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomClientListener next = it.next();
            next.onChatroomKicked(kickedInfo);
        }
    }

    /**
     * Skips the post when CollectionUtils reports the batch empty. A batch of, say, 5 messages
     * goes to each listener as one onReceiveMessages call with the whole List, not as 5 separate
     * calls.
     */
    public static void onReceiveMessages(int chatroomClientId, List<V2NIMChatroomMessage> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onReceiveMessages, messages is empty");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onReceiveMessages, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onReceiveMessages, messages.size: " + messages.size());
        // The list reference itself is captured, so listeners see the list's contents as they are
        // when the handler runs, not as they were at this call.
        post(() -> dispatchReceiveMessages(copyOnWriteArraySet, messages));
    }

    /**
     * sendingState and uploadState appear only in the logs as the reason for this notification.
     * Listeners get just the message and read its current states from it.
     */
    public static void onSendMessage(int chatroomClientId, V2NIMChatroomMessage message, V2NIMMessageSendingState sendingState, V2NIMMessageAttachmentUploadState uploadState) {
        if (message == null) {
            // A null message is logged at error level with all four arguments so that the dropped
            // call can be traced.
            LogUtils.error("V2NIMChatroomNotificationCenter", String.format("onSendMessageV2 %s %s %s %s", Integer.valueOf(chatroomClientId), message, sendingState, uploadState));
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onSendMessageV2, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        // Logs the states stored on the message next to the passed reasons, so the two can be
        // compared in the packet log.
        PacketLogger.info(String.format("************ onSendMessageV2 message: %s %s %s %s", message.getSendingState(), message.getAttachmentUploadState(), Integer.valueOf(chatroomClientId), message));
        PacketLogger.info("************ onSendMessageV2 reason sendingState: " + sendingState);
        PacketLogger.info("************ onSendMessageV2 reason uploadState: " + uploadState);
        post(() -> dispatchSendMessage(copyOnWriteArraySet, message));
    }

    /**
     * Each room-level listener gets the same message instance through onSendMessage.
     */
    private static void dispatchSendMessage(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners,final V2NIMChatroomMessage v2NIMChatroomMessage) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onSendMessage(v2NIMChatroomMessage);
        }
    }

    /**
     * Every listener receives the same List instance, in the set's insertion order.
     */
    private static void dispatchReceiveMessages(CopyOnWriteArraySet<V2NIMChatroomListener> list, List<V2NIMChatroomMessage> messages) {
        Iterator<V2NIMChatroomListener> it = list.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onReceiveMessages(messages);
        }
    }

    /**
     * Runs on the handler thread with the member captured in onMemberEnter.
     */
    private static void dispatchMemberEnter(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners, final V2NIMChatroomMember member) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onChatroomMemberEnter(member);
        }
    }

    /**
     * Requires a member object. The member is logged in full through its string form before
     * posting.
     */
    public static void onMemberEnter(int chatroomClientId, V2NIMChatroomMember member) {
        if (member == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberEnter, member is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberEnter, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomMemberEnter, member: " + member);
        post(() -> dispatchMemberEnter(copyOnWriteArraySet, member));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so an exit without an account id is
     * dropped. Only the id string reaches listeners, not a member object.
     */
    public static void onMemberExit(int chatroomClientId, String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberExit, accountId is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberExit, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomMemberExit, accountId: " + accountId);
        post(() -> dispatchMemberExit(copyOnWriteArraySet, accountId));
    }

    private static void dispatchMemberExit(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners,final String str) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onChatroomMemberExit(str);
        }
    }

    /**
     * Both the previous role and the member, which carries the current state, must be present. If
     * either is null, the whole event is dropped.
     */
    public static void onMemberRoleUpdated(int chatroomClientId, V2NIMChatroomMemberRole previousRole, V2NIMChatroomMember member) {
        if (previousRole == null || member == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberRoleUpdated, member is null or previousRole is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberRoleUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomMemberRoleUpdated");
        post(() -> dispatchMemberRoleUpdated(copyOnWriteArraySet, previousRole, member));
    }

    /**
     * Passes previousRole first and member second, matching the order of
     * onChatroomMemberRoleUpdated's parameters.
     */
    private static void dispatchMemberRoleUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners,final V2NIMChatroomMemberRole previousRole, final V2NIMChatroomMember member) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onChatroomMemberRoleUpdated(previousRole,member);
        }
    }

    /**
     * Hands the member captured in onMemberInfoUpdated to each room-level listener.
     */
    private static void dispatchMemberInfoUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners,final V2NIMChatroomMember V2NIMChatroomMember) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onChatroomMemberInfoUpdated(V2NIMChatroomMember);
        }
    }

    /**
     * Reports a ban change for the current user, not for the whole room, and has no argument to
     * check.
     */
    public static void onSelfChatBannedUpdated(int chatroomClientId, boolean isBanned) {
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onSelfChatBannedUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onSelfChatBannedUpdated");
        post(() -> dispatchSelfChatBanned(copyOnWriteArraySet, isBanned));
    }

    /**
     * Iterates inline instead of through a helper. isTempBanned and deadline reach listeners
     * exactly as received, with no check on the deadline value.
     */
    public static void onSelfTempChatBannedUpdated(int chatroomClientId, boolean isTempBanned, long deadline) {
        final CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onSelfTempChatBannedUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onSelfTempChatBannedUpdated");
        post(() -> {
            // Uses the same snapshot iteration as the dispatch helpers, so listener changes made
            // during the callbacks apply from the next event.
            Iterator<V2NIMChatroomListener> it = copyOnWriteArraySet.iterator();
            while (it.hasNext()) {
                V2NIMChatroomListener next = it.next();
                next.onSelfTempChatBannedUpdated(isTempBanned, deadline);
            }
        });
    }

    /**
     * Drops a null info object; otherwise the same instance goes to every room-level listener.
     */
    public static void onChatroomInfoUpdated(int chatroomClientId, V2NIMChatroomInfo chatroom) {
        if (chatroom == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomInfoUpdated, chatroom is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onChatroomInfoUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onChatroomInfoUpdated");
        post(() -> dispatchChatroomInfoUpdated(copyOnWriteArraySet, chatroom));
    }

    /**
     * Delivers the room info captured in onChatroomInfoUpdated through onChatroomInfoUpdated.
     */
    private static void dispatchChatroomInfoUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners,final V2NIMChatroomInfo info) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onChatroomInfoUpdated(info);
        }
    }

    /**
     * Delivers the room-wide ban flag through onChatroomChatBannedUpdated.
     */
    private static void dispatchChatBannedUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners,final boolean z) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onChatroomChatBannedUpdated(z);
        }
    }

    /**
     * A null or empty message client id drops the revoke. The timestamp is forwarded unchanged and
     * is not checked.
     */
    public static void onMessageRevoked(int chatroomClientId, String messageClientId, long timestamp) {
        if (TextUtils.isEmpty(messageClientId)) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onMessageRevokeNotification, messageClientId is empty");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(chatroomClientId);
        if (copyOnWriteArraySet == null) {
            LogUtils.warn("V2NIMChatroomNotificationCenter", "onMessageRevokeNotification, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        LogUtils.info("V2NIMChatroomNotificationCenter", "onMessageRevokeNotification");
        post(() -> dispatchMessageRevoked(copyOnWriteArraySet, messageClientId, timestamp));
    }

    /**
     * Passes the client id and the time together to onMessageRevokedNotification for each
     * room-level listener.
     */
    private static void dispatchMessageRevoked(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners,final String messageClientId, final long time) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onMessageRevokedNotification(messageClientId,time);
        }
    }

    /**
     * Every listener receives the same tags List instance.
     */
    private static void dispatchTagsUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> v2NIMChatroomListeners,final List<String> tags) {
        Iterator<V2NIMChatroomListener> it = v2NIMChatroomListeners.iterator();
        while (it.hasNext()) {
            V2NIMChatroomListener next = it.next();
            next.onChatroomTagsUpdated(tags);
        }
    }

    /**
     * Queues the runnable on the shared handler. Every on* method in this class delivers through
     * here, and the boolean returned by Handler.post is not used.
     */
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }


    // Posts on the sender's own handler when it has one, else on the default handler.
    public static void postWithTarget(Runnable runnable, ResponseSender callback) {
        // getHandler is called only when a callback is given. A null callback and a callback whose
        // handler is null both fall back to the shared handler that post uses.
        Handler handlerJ = callback == null ? null : callback.getHandler();
        (handlerJ == null ? handler : handlerJ).post(runnable);
    }

}
