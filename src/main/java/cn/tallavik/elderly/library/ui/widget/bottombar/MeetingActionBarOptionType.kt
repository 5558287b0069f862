/*
 * Six plain constants with no fields or behavior of their own.
 */
package cn.tallavik.elderly.library.ui.widget.bottombar

/**
 * 通话操作栏的按钮类型
 */
enum class MeetingActionBarOptionType {
    SPEAKER,
    AUDIO,
    VIDEO,
    CAMERA_SWITCH,
    INVITE,
    HANG_UP
}
