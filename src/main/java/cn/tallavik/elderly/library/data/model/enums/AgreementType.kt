/*
 * Lists the agreement documents the app can show, each with a Chinese display name and a fixed web
 * address. Parcelize lets a constant travel in a Bundle or Intent, and Gson reads each constant
 * from its serialized name.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 协议类型
 */
@Parcelize
enum class AgreementType(val typeName: String, val url: String) : Parcelable {

    /**
     * Gson matches the JSON string against this exact name when it reads the constant back, so
     * renaming the constant does not change the wire format.
     */
    @SerializedName("APP_PRIVACY_POLICY")
    APP_PRIVACY_POLICY("隐私政策", "https://web.agreements.example/privacyPolicy"),

    @SerializedName("APP_TERMS_OF_SERVICE")
    APP_TERMS_OF_SERVICE("用户协议", "https://web.agreements.example/softwareLicenseServiceAgreement"),

    @SerializedName("DEVICE_PRIVACY_POLICY")
    DEVICE_PRIVACY_POLICY("设备绑定隐私政策", "https://web.agreements.example/bindPrivacyPolicy"),

    @SerializedName("DEVICE_TERMS_OF_SERVICE")
    DEVICE_TERMS_OF_SERVICE("设备绑定用户协议", "https://web.agreements.example/bindSoftwareLicenseServiceAgreement"),
}
