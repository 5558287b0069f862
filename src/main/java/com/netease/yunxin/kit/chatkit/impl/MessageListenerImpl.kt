/*
 * Implements every ChatListener callback with an empty body, giving module-internal code an
 * adapter to subclass when only a few message events matter. It holds no state and needs no call
 * order. Each method returns at once, so any event a subclass does not override is dropped.
 */
package com.netease.yunxin.kit.chatkit.impl

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMClearHistoryNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageDeletedNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePinNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessageQuickCommentNotification
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceipt
import com.netease.yunxin.kit.chatkit.listener.ChatListener
import com.netease.yunxin.kit.chatkit.listener.MessageRevokeNotification
import com.netease.yunxin.kit.chatkit.listener.MessageUpdateType
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

internal open class MessageListenerImpl : ChatListener {

  override fun onReceiveMessages(messages: MutableList<IMMessageInfo>) {
  }

  override fun onSendMessage(message: V2NIMMessage) {
  }

  /**
   * The conversation type parameter is named conversationType here but messageType in
   * ChatListener. A caller using named arguments must use the name from the type it holds the
   * object as.
   */
  override fun onSendMessageFailed(
    errorCode: Int,
    errorMsg: String,
    conversationId: String,
    conversationType: V2NIMConversationType,
    message: V2NIMMessage?
  ) {
  }

  override fun onMessagesUpdate(messages: MutableList<IMMessageInfo>, type: MessageUpdateType) {
  }

  override fun onMessageAttachmentDownloadProgress(message: V2NIMMessage, progress: Int) {
  }

  /**
   * receipts may be null, as the interface declares, so an override must check it before
   * iterating.
   */
  override fun onReceiveP2PMessageReadReceipts(receipts: List<V2NIMP2PMessageReadReceipt>?) {
  }

  override fun onReceiveTeamMessageReadReceipts(receipts: List<V2NIMTeamMessageReadReceipt>?) {
  }

  override fun onMessageDeletedNotifications(messages: List<V2NIMMessageDeletedNotification>) {
  }

  /**
   * This list is nullable, unlike the list passed to onMessageDeletedNotifications, which is never
   * null.
   */
  override fun onClearHistoryNotifications(list: List<V2NIMClearHistoryNotification>?) {
  }

  override fun onMessagePinNotification(pinNotification: V2NIMMessagePinNotification?) {
  }

  override fun onMessageQuickCommentNotification(commentNotification: V2NIMMessageQuickCommentNotification?) {
  }

  override fun onMessageRevokeNotifications(revokeNotifications: MutableList<MessageRevokeNotification>) {
  }
}
