/*
 * QR code business types, each with a string code equal to its entry name and JSON value, plus a
 * display name.
 */
package cn.tallavik.elderly.library.data.model.enums

import com.google.gson.annotations.SerializedName

/**
 * RELATION_PASSIVE and RELATION_ACTIVE share the typeName "好友关系", so typeName alone cannot tell
 * those two entries apart.
 */
enum class QRCodeType(val type: String, val typeName: String) {

    /**
     * 默认业务
     */
    @SerializedName("DEFAULT")
    DEFAULT("DEFAULT", "默认业务"),

    /**
     * 子女加人
     */
    @SerializedName("RELATION_PASSIVE")
    RELATION_PASSIVE("RELATION_PASSIVE", "好友关系"),

    /**
     * 添加子女
     */
    @SerializedName("RELATION_ACTIVE")
    RELATION_ACTIVE("RELATION_ACTIVE", "好友关系"),

    /**
     * 扫码分享
     */
    @SerializedName("SHARE")
    SHARE("SHARE", "扫码分享")

}
