/*
 * Defines the message-event contract the chat kit delivers to its listeners. It covers send
 * results, incoming and updated messages, attachment progress, read receipts, and deletion,
 * clearing, pin, quick-comment and revoke notifications. Received and updated messages arrive
 * wrapped as IMMessageInfo, while the send callbacks carry the raw V2NIMMessage.
 * MessageListenerImpl implements every method with an empty body, so it can be subclassed one
 * event at a time.
 */
package com.netease.yunxin.kit.chatkit.listener

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMClearHistoryNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageDeletedNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePinNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessageQuickCommentNotification
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceipt
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

interface ChatListener {

  /**
   * Gets the raw V2NIMMessage, not the IMMessageInfo wrapper that the receive and update callbacks
   * use.
   */
  fun onSendMessage(message: V2NIMMessage)

  /**
   * The fourth parameter holds a conversation type despite its name, messageType. message is
   * nullable, so an implementer can rely only on the error code, the error text and the
   * conversation id.
   */
  fun onSendMessageFailed(
    errorCode: Int,
    errorMsg: String,
    conversationId: String,
    messageType: V2NIMConversationType,
    message: V2NIMMessage?
  )

  /**
   * 收到新消息
   *
   * @param messages
   */
  fun onReceiveMessages(messages: MutableList<IMMessageInfo>)

  /**
   * 消息更新通知
   *
   * @param messages
   * @param type
   */
  fun onMessagesUpdate(messages: MutableList<IMMessageInfo>, type: MessageUpdateType)

  /**
   * 附件下载进度
   * @param message
   * @param progress
   */
  fun onMessageAttachmentDownloadProgress(message: V2NIMMessage, progress: Int)

  /**
   * 点对点消息已读回执通知
   *
   * @param receipts
   */
  fun onReceiveP2PMessageReadReceipts(receipts: List<V2NIMP2PMessageReadReceipt>?)

  /**
   * 群消息已读回执通知
   *
   * @param receipts
   */
  fun onReceiveTeamMessageReadReceipts(receipts: List<V2NIMTeamMessageReadReceipt>?)

  /**
   * 消息删除通知
   *
   * @param messages
   */
  fun onMessageDeletedNotifications(messages: List<V2NIMMessageDeletedNotification>)

  /**
   * 消息历史被清空通知。
   *
   * @param list 要清空历史的会话的ID和清空时间
   */
  fun onClearHistoryNotifications(list: List<V2NIMClearHistoryNotification>?)

  /**
   *消息标记通知
   * @param pinNotification
   */
  fun onMessagePinNotification(pinNotification: V2NIMMessagePinNotification?)

  /**
   * 快捷评论通知
   * @param commentNotification
   */
  fun onMessageQuickCommentNotification(commentNotification: V2NIMMessageQuickCommentNotification?)

  /**
   * 消息撤回通知
   */
  fun onMessageRevokeNotifications(revokeNotifications: MutableList<MessageRevokeNotification>)
}
