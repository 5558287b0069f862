/*
 * Logs, for each camera id, whether its reported hardware level counts as usable, meaning missing
 * or other than 2. Ids the manager rejects are logged and skipped without stopping the loop.
 */
package cn.tallavik.elderly.library.toolkit.utils

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import cn.tallavik.elderly.library.toolkit.S

/**
 * For example, levels [1, 2, null] log use = true, false, true.
 */
fun probeCameraHardwareLevels(cameraIds: Array<String>, cameraManager: CameraManager) {
    cameraIds.forEach {
        try {
            // getCameraCharacteristics throws IllegalArgumentException for an unknown id; catching
            // it inside the loop lets later ids still be probed.
            cameraManager.getCameraCharacteristics(it)
                .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).let { level ->
                    S.log("onLocalVideoStateChanged available ->  use = ${level == null || level != 2}")
                }
        } catch (ex: IllegalArgumentException) {
            S.innerLog("CameraUtils IllegalArgumentException ->  无效的cameraId")
            ex.printStackTrace()
        }
    }
}
