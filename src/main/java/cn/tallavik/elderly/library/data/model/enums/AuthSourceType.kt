/*
 * Lists the WeChat authorization channels, each with a lowercase wire code and a description.
 */
package cn.tallavik.elderly.library.data.model.enums

enum class AuthSourceType (val type: String, val description: String  ) {

    WECHAT_OFFICIAL("wechat_official","微信公众号"),
    WECHAT_TV("wechat_tv","TV"),
    WECHAT_APP("wechat_app","移动端"),
    WECHAT_OPEN("wechat_open","web端"),

    ;
    /**
     * source has the same value for every constant.
     */
    val source: String = "WECHAT_OPEN"

}
