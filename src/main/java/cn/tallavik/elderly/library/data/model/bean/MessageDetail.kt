/*
 * One page of messages: the MessageCenter list plus the paging fields inherited from PageBaseInfo.
 */
package cn.tallavik.elderly.library.data.model.bean

class MessageDetail : PageBaseInfo() {

    private lateinit var list: List<MessageCenter>

    fun getList(): List<MessageCenter> {
        return list
    }

    /**
     * Equality and hash use only list, so two pages with equal lists but different page numbers
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageDetail) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "MessageDetail(list=$list)"
    }
}
