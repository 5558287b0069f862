package cn.tallavik.elderly.library.toolkit.media

import java.util.HashSet

/**
 * 音频设备管理类
 */
object AudioDeviceManager {

    /**
     * 音频设备
     */
    @JvmField
    val audioDevice = HashSet<CharSequence>()
}
