/*
 * Maps each share kind to the integer code stored in ShareLinkModel.shareType.
 */
package cn.tallavik.elderly.library.data.model.bean

enum class ShareType(val type: Int) {
    SHARE_TEXT_TYPE(1),
    SHARE_WECHAT_TYPE(2),
    SHARE_QRCODE_TYPE(3),
    SHARE_QRCODE_DETAIL_TYPE(4)
}
