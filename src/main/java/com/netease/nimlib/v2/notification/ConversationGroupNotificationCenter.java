/*
 * Relays conversation-group events to registered V2NIMConversationGroupListener instances. Each
 * public notify method logs its input and drops the event when the group, group id or list is null
 * or empty. Otherwise it posts the matching private dispatch method to CallbackExecutor. The
 * dispatch methods loop over one static listener set shared by all callers and call the same
 * callback on each listener in turn.
 */
package com.netease.nimlib.v2.notification;

import android.text.TextUtils;

import com.netease.nimlib.executor.CallbackExecutor;
import com.netease.nimlib.log.impl.util.LogUtils;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversationGroup;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 会话分组通知
 */
public class ConversationGroupNotificationCenter {

    /**
     * 保存订阅了会话分组通知的监听器
     */
    private static final Set<V2NIMConversationGroupListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听器
     */
    public static boolean addListener(V2NIMConversationGroupListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除listener对象
     */
    public static boolean removeListener(V2NIMConversationGroupListener listener) {
        // Returns false when the listener was not registered.
        return listeners.remove(listener);
    }

    /**
     * Runs inside the posted task. The copy-on-write set yields a snapshot, so a listener removed
     * mid-loop still gets this event and one added mid-loop does not.
     */
    private static void dispatchGroupChanged(V2NIMConversationGroup group) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationGroupChanged(group);
        }
    }

    private static void dispatchGroupCreated(V2NIMConversationGroup group) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationGroupCreated(group);
        }
    }

    private static void dispatchGroupDeleted(String groupId) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationGroupDeleted(groupId);
        }
    }

    private static void dispatchConversationsRemoved(String groupId, List<String> conversationIds) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationsRemovedFromGroup(groupId, conversationIds);
        }
    }

    private static void dispatchConversationsAdded(String groupId, List<V2NIMConversation> conversations) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationsAddedToGroup(groupId, conversations);
        }
    }

    /**
     * 返回会话分组中会话有新增
     */
    public static void notifyConversationsAdded(String groupId, List<V2NIMConversation> conversations) {
        LogUtils.log("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup start");
        // Size is boxed so that a null list logs as null instead of throwing on size().
        Integer size = conversations != null ? conversations.size() : null;
        LogUtils.log("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup, groupId: " + groupId + ", conversations.size: " + size);
        // Events without a group id are dropped after logging, before the list is inspected.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // A null or empty list posts nothing, and the end log line is skipped in that case as
        // well.
        if (CollectionUtils.isNotEmpty(conversations)) {
            for (V2NIMConversation v2NIMConversation : conversations) {
                LogUtils.logDetail("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup, conversation = " + v2NIMConversation);
            }
            LogUtils.log("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup end");
            // The lambda captures the list reference, so any change made to the list before the
            // posted task runs is what listeners see.
            CallbackExecutor.post(() -> dispatchConversationsAdded(groupId, conversations));
        }
    }

    /**
     * 返回会话分组中会话有移除
     */
    public static void notifyConversationsRemoved(String groupId, List<String> conversationIds) {
        LogUtils.log("V2NIMConversationGroupNotificationCenter", "onConversationsRemovedFromGroup, groupId: " + groupId + ", conversationIds: " + conversationIds);
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // Removals need both a group id and at least one conversation id. If either is missing, no
        // callback is made.
        if (CollectionUtils.isEmpty(conversationIds)) {
            return;
        }
        CallbackExecutor.post(() -> dispatchConversationsRemoved(groupId, conversationIds));
    }

    /**
     * 返回创建的会话分组
     */
    public static void notifyGroupCreated(V2NIMConversationGroup conversationGroup) {
        LogUtils.log("V2NIMConversationGroupNotificationCenter", "onConversationGroupCreated, conversationGroup: " + conversationGroup);
        // A null group is dropped here, while the log line above still records it as null.
        if (conversationGroup == null) {
            return;
        }
        CallbackExecutor.post(() -> dispatchGroupCreated(conversationGroup));
    }

    /**
     * 返回删除的会话分组ID
     */
    public static void notifyGroupDeleted(String groupId) {
        LogUtils.log("V2NIMConversationGroupNotificationCenter", "onConversationGroupDeleted, groupId: " + groupId);
        // Only a non-empty id is posted, so onConversationGroupDeleted never receives a null or
        // empty id from this path.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        CallbackExecutor.post(() -> dispatchGroupDeleted(groupId));
    }

    /**
     * 返回会话分组变更的会话分组
     */
    public static void notifyGroupChanged(V2NIMConversationGroup group) {
        LogUtils.log("V2NIMConversationGroupNotificationCenter", "onConversationGroupChanged, group: " + group);
        // Null groups are skipped, the same as in notifyGroupCreated.
        if (group == null) {
            return;
        }
        CallbackExecutor.post(() -> dispatchGroupChanged(group));
    }
}
