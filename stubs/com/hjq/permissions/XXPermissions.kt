// Stand-in for XXPermissions (com.hjq.permissions): checks grants with the platform and asks for
// missing ones through a headless fragment's permission request on the calling activity.
package com.hjq.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /**
     * The stub's onDenied takes no arguments, while the library's passes the denied permissions
     * and a flag for never asking again.
     */
    fun onDenied() {}
}

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg permissions: String): XXPermissions = apply { this.permissions.addAll(permissions) }

    fun request(callback: OnPermissionCallback?) {
        val denied = permissions.filter { !isGranted(context, it) }
        if (denied.isEmpty()) {
            callback?.onGranted(permissions.toMutableList(), true)
            return
        }
        var ctx: Context? = context
        while (ctx is ContextWrapper && ctx !is FragmentActivity) ctx = ctx.baseContext
        val activity = ctx as? FragmentActivity
        if (activity == null) {
            callback?.onDenied()
            return
        }
        val fragment = PermissionFragment()
        fragment.arguments = Bundle().apply { putStringArray("permissions", denied.toTypedArray()) }
        fragment.onResult = { ->
            val granted = permissions.filter { isGranted(context, it) }.toMutableList()
            if (granted.size == permissions.size) callback?.onGranted(granted, true)
            else {
                if (granted.isNotEmpty()) callback?.onGranted(granted, false)
                callback?.onDenied()
            }
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss()
    }

    /** Adds itself to the activity, asks once, reports and removes itself. */
    class PermissionFragment : Fragment() {
        var onResult: (() -> Unit)? = null

        override fun onResume() {
            super.onResume()
            val asked = arguments?.getStringArray("permissions") ?: return
            if (arguments?.getBoolean("requested") == true) return
            arguments?.putBoolean("requested", true)
            @Suppress("DEPRECATION")
            requestPermissions(asked, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            onResult?.invoke()
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val REQUEST_CODE = 1024

        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, permissions: Array<out String>): Boolean =
            permissions.all { isGranted(context, it) }

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>): Boolean = permissions.all { isGranted(context, it) }
    }
}
