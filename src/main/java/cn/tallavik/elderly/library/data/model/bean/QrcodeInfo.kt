/*
 * Immutable QR code reply carrying the code string, its message, tips and status and type enums,
 * parcelable for passing between screens.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import cn.tallavik.elderly.library.data.model.enums.QRCodeType
import cn.tallavik.elderly.library.data.model.enums.QrcodeStatus
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrcodeInfo (
    @SerializedName("currentDeviceUid")
    val id : String,
    @SerializedName("state")
    val state: QrcodeStatus,
    @SerializedName("type")
    val type: QRCodeType,
    @SerializedName("qrcode")
    val qrcode: String,
    @SerializedName("qrMsg")
    val qrMsg: String,
    @SerializedName("tips")
    val tips: String
) : Parcelable
