/*
 * Singleton facade that hands every conversation operation straight to ConversationProvider.
 * Results and errors come back only through the supplied FetchCallback or listener, exactly as the
 * provider delivers them. @JvmStatic lets Java code call the methods as statics. Listeners are
 * added and removed through the same provider, so removal needs the same instance that was added.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.ConversationProvider

/**
 * 会话列表功能提供者
 */
object ConversationRepo {

    private const val LIB_TAG = "ConversationKit"

    private const val TAG = "ConversationRepo"

    /**
     * 添加会话状态监听,可以监听到会话标题和内容更改、会话创建、删除、已读时间戳更新、总未读数的变化。
     */
    @JvmStatic
    fun addConversationListener(listener: V2NIMConversationListener) {
        ConversationProvider.addConversationListener(listener)
    }

    /**
     * 全部会话标记已读
     */
    @JvmStatic
    fun clearTotalUnreadCount(callback: FetchCallback<Void?>?) {
        // Marks every conversation read in one call; success carries no value.
        ConversationProvider.clearTotalUnreadCount(callback)
    }

    /**
     * 创建会话
     *
     * @param conversationId 会话id
     * @param callback 回调
     */
    @JvmStatic
    fun createConversation(
        conversationId: String,
        callback: FetchCallback<V2NIMConversation?>? = null
    ) {
        // The callback is optional and defaults to null.
        ConversationProvider.createConversation(conversationId, callback)
    }

    /**
     * 删除会话
     *
     * @param conversationId 会话id
     * @param isDeleteRemoteConversation 是否删除云端会话
     */
    @JvmStatic
    fun deleteConversation(
        conversationId: String,
        isDeleteRemoteConversation: Boolean,
        callback: FetchCallback<Void?>?
    ) {
        // The flag is forwarded unchanged, so the provider decides both the local and the cloud
        // deletion.
        ConversationProvider.deleteConversation(
            conversationId,
            isDeleteRemoteConversation,
            callback
        )
    }

    /**
     * 获取会话信息
     */
    @JvmStatic
    fun getConversation(conversationId: String, callback: FetchCallback<V2NIMConversation?>? = null) {
        ConversationProvider.getConversation(conversationId, callback)
    }

    /**
     * 按照存储的顺序拉取会话列表
     *
     * @param startTime 游标
     * @param limit 个数限制
     * @param callback 会话数据的回调
     */
    @JvmStatic
    fun getConversationList(
        startTime: Long,
        limit: Int,
        callback: FetchCallback<V2NIMConversationResult?>? = null
    ) {
        // startTime is the paging cursor and limit caps the page size; both are passed on as
        // given.
        ConversationProvider.getConversationList(startTime, limit, callback)
    }

    /**
     * 获取总未读数
     *
     * @return 返回当前未读数
     */
    @JvmStatic
    fun getTotalUnreadCount(): Int {
        // This is synchronous: the count is returned directly instead of through a callback.
        return ConversationProvider.getTotalUnreadCount()
    }

    @JvmStatic
    fun removeConversationListener(listener: V2NIMConversationListener) {
        // Pass the same listener instance that was given to addConversationListener.
        ConversationProvider.removeConversationListener(listener)
    }

    /**
     * 设置会话是否置顶
     *
     * @param stickTop true 置顶 false 取消置顶
     */
    @JvmStatic
    fun setStickTop(
        conversationId: String,
        stickTop: Boolean,
        callback: FetchCallback<Void?>?
    ) {
        // Forwards to the provider's stickTopConversation; the return only passes through Unit.
        return ConversationProvider.stickTopConversation(conversationId, stickTop, callback)
    }
}
