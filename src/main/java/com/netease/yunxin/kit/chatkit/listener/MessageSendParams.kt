/*
 * Bundles a message with nullable send parameters, the value that MessageCallback.beforeSend
 * exchanges.
 */
package com.netease.yunxin.kit.chatkit.listener

import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.params.V2NIMSendMessageParams

class MessageSendParams(var message: V2NIMMessage, var params: V2NIMSendMessageParams?) {
}
