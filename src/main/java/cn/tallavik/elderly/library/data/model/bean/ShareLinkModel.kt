/*
 * Holds the content of one share request (title, page URL, description, thumbnail and QR code) as
 * a Gson-mapped, Parcelable bean.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * shareType keeps the raw ShareType code and defaults to 2, SHARE_WECHAT_TYPE.
 */
@Parcelize
data class ShareLinkModel(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("webpageUrl")
    var webpageUrl: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("thumbUrl")
    var thumbUrl: String? = null,
    @SerializedName("qrCodeUrl")
    var qrCodeUrl: String? = null,
    @SerializedName("shareType")
    var shareType: Int? = ShareType.SHARE_WECHAT_TYPE.type
) : Parcelable
