package cn.tallavik.elderly.library.toolkit.utils

/**
 * @desc  音量控制
 */
object VolumeControlUtils {
}
