/*
 * Wraps click handlers as no-argument functions and casts the target separately in each case. The
 * dismissal cases need a ConfirmCenterPopupView, and every other id needs a HomeActivity.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import cn.tallavik.elderly.android.mobile.ui.device.DeviceInfoActivity
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView

// classId 0 and 1 dismiss a popup; any other value opens the device info screen.
internal class HomeActivityClickAction(val classId: Int, val target: Any) : () -> Unit {
  public override fun invoke() {
    when (classId) {
      0 -> {
        (target as ConfirmCenterPopupView).dismiss()
      }
      1 -> {
        (target as ConfirmCenterPopupView).dismiss()
      }
      else -> {
        val activity = target as HomeActivity
        // Going through the registered launcher sends the device screen's result back to
        // HomeActivity's result callback.
        val launcher: ActivityResultLauncher<Intent> = activity.activityResultLauncher
        launcher.launch(Intent(activity, DeviceInfoActivity::class.java), null)
      }
    }
  }
}
