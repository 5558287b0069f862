package cn.tallavik.elderly.library.toolkit.enums

/**
 * 倒计时类型, [value] 为默认倒计时秒数
 */
enum class CountDownType(val value: Int) {
    TYPE_VERIFY_CODE(60)
}
