/*
 * Parcelable model of a system message, pairing title and content with a MessageType, a
 * MessageStatus, an unread count, a status code and a receipt flag.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.enums.MessageType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemMessage constructor(
    val msgId: String?,
    val title: String?,
    val content: String?,
    @SerializedName("type")
    val type: MessageType?,
    val unread: Int?,
    @SerializedName("status")
    val status: MessageStatus?,
    val statusCode: Int?,
    val receipt: Boolean?
) : Parcelable {

    /**
     * String fields are wrapped in quotes, so a null msgId prints as 'null', while enum and number
     * fields print unquoted.
     */
    override fun toString(): String {
        return "SystemMessage(msgId='$msgId', title='$title', content='$content', type=$type, unread=$unread, " +
            "status=$status, statusCode=$statusCode, receipt=$receipt)"
    }
}
