/*
 * Fans conversation events out to every registered V2NIMConversationListener. Each public dispatch
 * method logs the event on the calling thread and may drop null or empty input. It then hands a
 * task to CallbackDispatcher.post, and that task walks the shared static listener set, calling the
 * matching callback on each listener. Because the set is read when the posted task runs rather
 * than when dispatch is called, a listener added in between still receives the event.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.dispatch.CallbackDispatcher;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ConversationNotificationCenter {

    private static final String TAG = "V2NIMConversationNotificationCenter";

    /**
     * Shared by every dispatch method. CopyOnWriteArraySet lets a posted loop iterate a snapshot
     * while other threads add or remove listeners, and it keeps at most one copy of each equal
     * listener.
     */
    private static final CopyOnWriteArraySet<V2NIMConversationListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Returns false if an equal listener is already registered, so registering twice still gives
     * one callback per event.
     */
    public static boolean addListener(V2NIMConversationListener listener) {
        return listeners.add(listener);
    }

    /**
     * Returns false when the listener was not registered. Removing a listener during a running
     * loop does not affect that loop's snapshot.
     */
    public static boolean removeListener(V2NIMConversationListener listener) {
        return listeners.remove(listener);
    }

    public static void dispatchSyncStarted() {
        LogUtils.debug(TAG, "onSyncStarted");
        CallbackDispatcher.post(ConversationNotificationCenter::notifySyncStarted);
    }

    private static void notifySyncStarted() {
        // An exception thrown by one listener ends this loop, so listeners later in the set miss
        // the event; the other notify loops behave the same way.
        for (V2NIMConversationListener listener : listeners) {
            listener.onSyncStarted();
        }
    }

    public static void dispatchSyncFinished() {
        LogUtils.debug(TAG, "onSyncFinished");
        CallbackDispatcher.post(ConversationNotificationCenter::notifySyncFinished);
    }

    private static void notifySyncFinished() {
        for (V2NIMConversationListener listener : listeners) {
            listener.onSyncFinished();
        }
    }

    public static void dispatchSyncFailed(V2NIMError error) {
        LogUtils.debug(TAG, "onSyncFailed, error: " + error);
        // The error is forwarded without a check, so a null error reaches listeners as null.
        CallbackDispatcher.post(() -> notifySyncFailed(error));
    }

    private static void notifySyncFailed(V2NIMError error) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onSyncFailed(error);
        }
    }

    public static void dispatchConversationCreated(V2NIMConversation conversation) {
        // A null conversation is logged as a warning and dropped, so onConversationCreated is
        // never called with null.
        if (conversation == null) {
            LogUtils.warn(TAG, "onConversationCreated, conversation is null");
            return;
        }
        LogUtils.debug(TAG, "onConversationCreated, conversation: " + conversation);
        CallbackDispatcher.post(() -> notifyConversationCreated(conversation));
    }

    private static void notifyConversationCreated(V2NIMConversation conversation) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onConversationCreated(conversation);
        }
    }

    public static void dispatchConversationChanged(List<V2NIMConversation> conversationList) {
        // Input that CollectionUtils.isEmpty rejects produces neither a log line nor a callback,
        // and unlike the null case in dispatchConversationCreated, no warning is logged.
        if (CollectionUtils.isEmpty(conversationList)) {
            return;
        }
        LogUtils.debug(TAG, "onConversationChanged start");
        LogUtils.debug(TAG, "onConversationChanged, conversationList.size: " + conversationList.size());
        // Each entry is logged at verbose level between the start and end debug lines, so a list
        // of 3 conversations produces 3 verbose lines.
        for (V2NIMConversation conversation : conversationList) {
            LogUtils.verbose(TAG, "onConversationChanged, conversation = " + conversation);
        }
        LogUtils.debug(TAG, "onConversationChanged end");
        // The same list object is captured, not copied, so changes the caller makes before the
        // task runs are visible to listeners.
        CallbackDispatcher.post(() -> notifyConversationChanged(conversationList));
    }

    private static void notifyConversationChanged(List<V2NIMConversation> conversationList) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onConversationChanged(conversationList);
        }
    }

    public static void dispatchConversationDeleted(List<String> conversationIds) {
        // An empty id list is dropped silently, the same as in dispatchConversationChanged.
        if (CollectionUtils.isEmpty(conversationIds)) {
            return;
        }
        LogUtils.debug(TAG, "onConversationDeleted, conversationIds: " + conversationIds);
        CallbackDispatcher.post(() -> notifyConversationDeleted(conversationIds));
    }

    private static void notifyConversationDeleted(List<String> conversationIds) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onConversationDeleted(conversationIds);
        }
    }

    /**
     * The count is not range-checked, so zero or a negative value is forwarded unchanged.
     */
    public static void dispatchTotalUnreadCountChanged(int unreadCount) {
        LogUtils.debug(TAG, "onTotalUnreadCountChanged, unreadCount: " + unreadCount);
        // The loop is written inline here instead of in a notify helper; the effect matches the
        // other dispatch methods.
        CallbackDispatcher.post(() -> {
            for (V2NIMConversationListener listener : listeners) {
                listener.onTotalUnreadCountChanged(unreadCount);
            }
        });
    }

    public static void dispatchUnreadCountChangedByFilter(V2NIMConversationFilter filter, int unreadCount) {
        LogUtils.debug(TAG, "onUnreadCountChangedByFilter, filter: " + filter + ", unreadCount: " + unreadCount);
        CallbackDispatcher.post(() -> notifyUnreadCountChangedByFilter(filter, unreadCount));
    }

    private static void notifyUnreadCountChangedByFilter(V2NIMConversationFilter filter, int unreadCount) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onUnreadCountChangedByFilter(filter, unreadCount);
        }
    }

    /**
     * Neither conversationId nor readTime is validated, so a null id is forwarded to listeners as
     * is.
     */
    public static void dispatchConversationReadTimeUpdated(String conversationId, long readTime) {
        LogUtils.debug(TAG, "onConversationReadTimeUpdated, conversationId: " + conversationId + ", readTime: " + readTime);
        CallbackDispatcher.post(() -> notifyConversationReadTimeUpdated(conversationId, readTime));
    }

    private static void notifyConversationReadTimeUpdated(String conversationId, long readTime) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onConversationReadTimeUpdated(conversationId, readTime);
        }
    }
}
