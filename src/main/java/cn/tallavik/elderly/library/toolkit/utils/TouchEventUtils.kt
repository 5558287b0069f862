package cn.tallavik.elderly.library.toolkit.utils

/**
 * @desc Touch事件工具
 */
object TouchEventUtils {
}
