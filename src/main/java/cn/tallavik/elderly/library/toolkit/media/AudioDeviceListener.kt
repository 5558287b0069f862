/*
 * Keeps AudioDeviceManager.audioDevice in step with connected audio devices. It logs and adds or
 * removes each device's product name as the system reports changes.
 */
package cn.tallavik.elderly.library.toolkit.media

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

import cn.tallavik.elderly.library.toolkit.S

/**
 * 音频设备监听器
 */
class AudioDeviceListener : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        super.onAudioDevicesAdded(addedDevices)
        addedDevices?.forEach {
            S.log("音频管理器 Added ${it.productName}")
            AudioDeviceManager.audioDevice.add(it.productName)
        }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        super.onAudioDevicesRemoved(removedDevices)
        removedDevices?.forEach {
            S.log("音频管理器 Removed ${it.productName}")
            // Devices with the same product name share one set entry, so removing any one of them
            // removes the name.
            AudioDeviceManager.audioDevice.remove(it.productName)
        }
    }
}
