/*
 * Describes one message category with a name, title, numeric type and unread count, read through
 * getters and compared by value.
 */
package cn.tallavik.elderly.library.data.model.bean

class MessageType {

    /**
     * name has no getter but still takes part in equals, hashCode and toString, so it must be set
     * before they run.
     */
    private lateinit var name: String
    private lateinit var title: String
    private var type: Int = 0
    private var unreadCount = 0


    fun getTitle(): String {
        return title
    }

    fun getType(): Int {
        return type
    }

    fun getUnreadCount(): Int {
        return unreadCount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageType) return false

        if (name != other.name) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (unreadCount != other.unreadCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type
        // Int.hashCode is the value itself, so an unreadCount of 3 adds exactly 3 here.
        result = 31 * result + unreadCount.hashCode()
        return result
    }

    override fun toString() = "MessageType(name=$name, title=$title, type=$type, unreadCount=$unreadCount)"
}
