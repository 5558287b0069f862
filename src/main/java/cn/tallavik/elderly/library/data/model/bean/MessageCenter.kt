/*
 * Holds one message: its content, title, avatar, ids, read and receipt flags, status and type
 * enums, a status code and an update time. Only content, receipt and status have setters, so the
 * other fields can only be filled reflectively, by a deserializer such as the Gson that
 * @SerializedName marks. equals, hashCode and toString each read all eleven fields.
 */
package cn.tallavik.elderly.library.data.model.bean

import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import com.google.gson.annotations.SerializedName

class MessageCenter {

    /**
     * Each lateinit field must be assigned before equals, hashCode, toString or its getter runs;
     * reading an unset one throws UninitializedPropertyAccessException.
     */
    private lateinit var currentDeviceUid: String
    private lateinit var content: String
    private lateinit var msgId : String
    private var read = false
    private var receipt = false
    @SerializedName("status")
    private lateinit var status : MessageStatus
    private var statusCode = 0
    private lateinit var avatar: String
    private lateinit var title: String
    /**
     * Written fully qualified because this package has its own MessageType class, and the short
     * name would resolve to that bean instead of the enum.
     */
    private lateinit var type: cn.tallavik.elderly.library.data.model.enums.MessageType
    private var updateTime = 0L



    fun getAvatar(): String {
        return avatar
    }

    fun getContent(): String {
        return content
    }

    fun getCurrentDeviceUid(): String {
        return currentDeviceUid
    }

    fun getMsgId(): String {
        return msgId
    }

    fun getReceipt(): Boolean {
        return receipt
    }

    fun getStatus(): MessageStatus {
        return status
    }

    fun getTitle(): String {
        return title
    }

    fun setContent(content: String) {
        this.content = content
    }

    /**
     * Takes no value: every call clears receipt to false.
     */
    fun setReceipt() {
        this.receipt = false
    }

    fun setStatus(status: MessageStatus) {
        this.status = status
    }

    /**
     * Compares every field, not just msgId, so the same message with a changed read flag or status
     * counts as a different object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageCenter) return false

        if (currentDeviceUid != other.currentDeviceUid) return false
        if (content != other.content) return false
        if (msgId != other.msgId) return false
        if (read != other.read) return false
        if (receipt != other.receipt) return false
        if (status != other.status) return false
        if (statusCode != other.statusCode) return false
        if (avatar != other.avatar) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    /**
     * Folds the same eleven fields as equals with the multiplier 31, so objects that are equal
     * also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = currentDeviceUid.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + msgId.hashCode()
        result = 31 * result + read.hashCode()
        result = 31 * result + receipt.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + avatar.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString() = "MessageCenter(currentDeviceUid=$currentDeviceUid, content=$content, msgId=$msgId, read=$read, receipt=$receipt, status=$status, statusCode=$statusCode, avatar=$avatar, title=$title, type=$type, updateTime=$updateTime)"
}
