/*
 * Holds the message uids for one conversation and account, with helpers to add, remove and test
 * uids and to join them into one string.
 */
package com.netease.yunxin.kit.corekit.im2.custom

class AitInfo {
    var rowId: Int? = 0
    var conversationId: String? = null
    var accountId: String? = null
    val msgUidList = mutableListOf<String>()

    fun addMsgUid(idList: List<String>) {
        msgUidList.addAll(idList)
    }

    fun removeMsgUid(idList: List<String>) {
        // removeAll drops every copy of each given uid, including duplicates that were added
        // earlier.
        msgUidList.removeAll(idList)
    }

    /**
     * Joins the uids with commas, so [a, b] becomes "a,b" and an empty list gives an empty string.
     */
    fun getMsgUidString(): String {
        val msgUidStringBuilder = StringBuilder()
        msgUidList.map {
            msgUidStringBuilder.append("$it,")
        }
        // drop the trailing separator
        if (msgUidStringBuilder.isNotEmpty()) {
            msgUidStringBuilder.deleteCharAt(msgUidStringBuilder.length - 1)
        }
        return msgUidStringBuilder.toString()
    }

    fun hasMsgUid(): Boolean {
        return msgUidList.size > 0
    }

}
