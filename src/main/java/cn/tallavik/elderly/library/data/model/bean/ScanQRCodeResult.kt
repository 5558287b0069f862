/*
 * Holds the message read from a scanned QR code as a Parcelable data class, with Gson matching
 * each JSON key to a field through @SerializedName. Only content and statusCode can be read from
 * outside.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.enums.QRCodeType

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 *
 * @param msgId 消息id
 * @param title 消息标题
 * @param type 消息类型
 * @param tips 消息提示
 * @param content 消息内容
 *
 * [receipt]    是否需要回执
 */
@Parcelize
data class ScanQRCodeResult(
    @SerializedName("msgId")
    private val msgId: String?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("type")
    private val type: QRCodeType?,
    @SerializedName("tips")
    private val tips: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("status")
    private val status: MessageStatus?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("receipt")
    private val receipt: Boolean?,
) : Parcelable {

    /**
     * The no-argument constructor builds an empty result in which type is QRCodeType.DEFAULT and
     * every other field is null.
     */
    constructor():this(null, null, QRCodeType.DEFAULT, null, null, null, null, null)
}
