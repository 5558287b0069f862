/*
 * Gives an empty implementation of every V2NIMConversationListener callback, so a subclass
 * overrides only the events it cares about and inherits no-ops for the rest. The class is open but
 * internal, so only code in this module can extend it. It keeps no state, and no method calls
 * another.
 */
package com.netease.yunxin.kit.chatkit.impl

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter

internal open class ConversationListenerImpl : V2NIMConversationListener {
  override fun onSyncStarted() {
  }

  override fun onSyncFinished() {
  }

  override fun onSyncFailed(error: V2NIMError?) {
  }

  override fun onConversationCreated(conversation: V2NIMConversation?) {
  }

  override fun onConversationDeleted(conversationIds: MutableList<String>?) {
  }

  override fun onConversationChanged(conversationList: MutableList<V2NIMConversation>?) {
  }

  override fun onTotalUnreadCountChanged(unreadCount: Int) {
  }

  override fun onUnreadCountChangedByFilter(filter: V2NIMConversationFilter?, unreadCount: Int) {
  }

  override fun onConversationReadTimeUpdated(conversationId: String?, readTime: Long) {
  }
}
