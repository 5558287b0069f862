/*
 * Requests runtime permissions through XXPermissions and runs an action once they are held. When
 * every requested permission is already granted, the action runs at once with no toast. Otherwise
 * the description is toasted, the request starts, and the action runs from the callback.
 */
package cn.tallavik.elderly.library.permission

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 权限申请: the description is shown while the system asks, the action runs once every
 * permission asked for is granted.
 */
object PermissionUtils {

    fun checkPermission(context: Context, description: String, permission: String, action: () -> Unit = {}) {
        checkPermission(context, description, arrayOf(permission), action)
    }

    fun checkPermission(context: Context, description: String, permissions: Array<String>, action: () -> Unit = {}) {
        // The already-granted path returns early, so neither the toast nor the system dialog
        // appears.
        if (XXPermissions.isGranted(context, permissions.toList())) {
            action()
            return
        }
        Toast.makeText(context, description, Toast.LENGTH_LONG).show()
        XXPermissions.with(context).permission(*permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // A partial grant does nothing; the action runs only when allGranted is true.
                if (allGranted) action()
            }

            override fun onDenied() {
                // The denial toast is fixed text, whatever the description or permissions were.
                Toast.makeText(context, "权限未授予，无法使用该功能", Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun requestCamera(context: Context, grantAllCallback: () -> Any? = {}) {
        // The callback's return value is discarded; only its side effects matter.
        checkPermission(context, "用于扫描二维码和视频通话，需要使用您的相机", Manifest.permission.CAMERA) { grantAllCallback() }
    }
}
