/*
 * Stages of a QR code's lifecycle: loading, expiry, scanning, confirmation, cancellation and
 * authorization results. Each stage has an Int code and a Chinese label, and Gson maps the JSON
 * strings "-1" to "9" to the entries.
 */
package cn.tallavik.elderly.library.data.model.enums

import com.google.gson.annotations.SerializedName

/**
 * QRCODE_UNKNOWN holds the code -1. Gson returns null for an unlisted JSON value such as "10", not
 * QRCODE_UNKNOWN, so callers must handle null themselves.
 */
enum class QrcodeStatus(val status: Int, val description: String) {

    /**
     * 二维码未知
     */
    @SerializedName("-1")
    QRCODE_UNKNOWN(-1, "未知"),

    /**
     * 二维码过期
     */
    @SerializedName("0")
    QRCODE_EXPIRED(0, "二维码过期"),

    /**
     * 二维码成功
     */
    @SerializedName("1")
    QRCODE_LOADING_SUCCESS(1, "二维码成功"),

    /**
     * 扫码成功
     */
    @SerializedName("2")
    QRCODE_SCAN_SUCCESS(2, "扫码成功"),

    /**
     * 二维码已扫码确认
     */
    @SerializedName("3")
    QRCODE_SCANNED(3, "二维码已扫码确认"),

    /**
     * 正在加载二维码
     */
    @SerializedName("4")
    QRCODE_LOADING(4, "正在加载二维码"),

    /**
     * 二维码加载失败
     */
    @SerializedName("5")
    QRCODE_LOADING_FAIL(5, "二维码加载失败"),

    /**
     * 二维码已取消
     */
    @SerializedName("6")
    QRCODE_CANCELLED(6, "二维码已取消"),

    /**
     * 授权失败
     */
    @SerializedName("7")
    QRCODE_AUTH_FAIL(7, "授权失败"),

    /**
     * 授权成功
     */
    @SerializedName("8")
    QRCODE_AUTH_SUCCESS(8, "授权成功"),

    /**
     * 授权取消
     */
    @SerializedName("9")
    QRCODE_AUTH_CANCEL(9, "授权取消"),

}
