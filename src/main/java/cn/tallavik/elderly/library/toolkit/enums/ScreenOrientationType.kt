/*
 * Exactly two screen orientations: landscape and portrait.
 */
package cn.tallavik.elderly.library.toolkit.enums

/**
 * 屏幕方向
 */
enum class ScreenOrientationType {
    LANDSCAPE,
    PORTRAIT
}
