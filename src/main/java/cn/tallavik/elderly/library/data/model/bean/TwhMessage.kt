/*
 * Pairs a message id with an operation type and compares instances by value over msgId, operate
 * and reason, with a hash built the same way.
 */
package cn.tallavik.elderly.library.data.model.bean

import cn.tallavik.elderly.library.data.model.enums.OperationType

class TwhMessage(
    val msgId: String?,

    val operate: OperationType
) {
    /**
     * Not a constructor parameter, so each instance built in code starts with an empty reason.
     */
    val reason: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwhMessage) return false

        if (msgId != other.msgId) return false
        if (operate != other.operate) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        // A null msgId or reason contributes 0 to the hash.
        var result = msgId?.hashCode() ?: 0
        result = 31 * result + operate.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TwhMessage(msgId=$msgId, operate=$operate, reason=$reason)"
    }
}
