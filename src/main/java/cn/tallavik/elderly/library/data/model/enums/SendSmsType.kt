/*
 * Purposes for sending an SMS code, with Int types 1 to 3 and labels.
 */
package cn.tallavik.elderly.library.data.model.enums

enum class SendSmsType(val type: Int, val description: String) {

    LOGIN(1, "登录"),

    VERIFY(2, "验证"),

    BIND(3, "绑定")

}
