package cn.tallavik.elderly.library.toolkit.utils

import android.hardware.camera2.CameraManager

// Stops at the first camera id for which the block returns true
inline fun findFirstAvailableCamera(cameraManager: CameraManager, block: (cameraId: String) -> Boolean) {
    // The inline lambda's return exits this whole function, so ids after the first match never
    // reach block.
    cameraManager.cameraIdList.let { cameraIds ->
        cameraIds.forEach {
            if (block.invoke(it)) {
                return
            }
        }
    }
}
