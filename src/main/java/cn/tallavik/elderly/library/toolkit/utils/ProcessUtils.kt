package cn.tallavik.elderly.library.toolkit.utils

/**
 * @desc ProcessUtils
 */
object ProcessUtils {

}
