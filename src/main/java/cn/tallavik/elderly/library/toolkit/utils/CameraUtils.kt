/*
 * Holds a private stack typed for CameraDevice and a camera2 state callback that only reports
 * events to S.log.
 */
package cn.tallavik.elderly.library.toolkit.utils

import android.hardware.camera2.CameraDevice
import cn.tallavik.elderly.library.toolkit.S
import java.util.Stack

object CameraUtils {

    private val instance = Stack<CameraDevice>()
    /**
     * Each override only builds a message with the camera id or error code; none closes the camera
     * or touches the stack.
     */
    private val mStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        override fun onDisconnected(camera: CameraDevice) {
            S.log("CameraDevice onDisconnected ${camera.id}")
        }

        override fun onError(camera: CameraDevice, errorCode: Int) {
            S.log("CameraDevice onError $errorCode")
        }

        override fun onOpened(camera: CameraDevice) {
            S.log("CameraDevice onOpened ${camera.id}")
        }
    }

}
