/*
 * Dispatches no-argument callbacks on classId: 0 finishes the splash when the privacy popup is
 * cancelled, and 1 turns on the auth policy and fetches device configs once the user agrees. Any
 * other id opens the image picker for QR scanning. The stored activity is cast in each branch, so
 * the id must match the activity's type.
 */
package cn.tallavik.elderly.android.mobile.ui.activity

import androidx.appcompat.app.AppCompatActivity
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.library.network.Api

class SplashActivityThunk(private val activity: AppCompatActivity, private val classId: Int) :
    () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                val splashActivity = activity as SplashActivity
                splashActivity.finish()
            }
            1 -> {
                Api.setAuthPolicy(true)
                val splashActivity = activity as SplashActivity
                DeviceViewModel.getDeviceConfigs(SplashActivityAction(splashActivity, 3))
            }
            else -> {
                val qrCodeScanActivity = activity as QRCodeScanActivity
                qrCodeScanActivity.imageChooseLauncher.launch("image/*", null)    //启动系统
            }
        }
    }
}
