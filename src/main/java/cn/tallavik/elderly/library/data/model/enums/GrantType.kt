/*
 * Lists the login grant methods, each with a short lowercase code in type and a Chinese
 * description.
 */
package cn.tallavik.elderly.library.data.model.enums

/**
 * 用户授权
 */
enum class GrantType(val type: String, val description: String) {

    /**
     * 普通短信验证码登录授权.
     */
    TYPE_SMS("sms", "短信验证码登录授权"),

    /**
     * 一键登录授权
     */
    TYPE_NVS("nvs", "一键登录"),

    /**
     * 第三方登录授权
     */
    TYPE_SOCIAL("social", "第三方登录授权"),

    /**
     * 密码登录
     */
    TYPE_PASSWORD("password", "密码登录授权"),

    /**
     * 设备授权(设备号认证)
     */
    TYPE_DEVICE_SN("sn", "设备号认证"),

    /**
     * This enum has no Gson annotations and is not Parcelable.
     */
    ;
}
