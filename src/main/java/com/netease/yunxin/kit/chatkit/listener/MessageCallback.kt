/*
 * Declares a beforeSend hook that returns MessageSendParams or null.
 */
package com.netease.yunxin.kit.chatkit.listener

interface MessageCallback {

  fun beforeSend(params: MessageSendParams): MessageSendParams?

}
