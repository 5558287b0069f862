/*
 * Names the kinds of change that ChatListener.onMessagesUpdate reports.
 */
package com.netease.yunxin.kit.chatkit.listener

enum class MessageUpdateType {

    Pin,  // 置顶/取消置顶
    ReadReceipt // 已读回执
}
