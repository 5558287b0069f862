/*
 * Lists the device settings entries and sends each tap to its screen: device info, contacts,
 * device management and upgrade check. Device info is opened through a result launcher whose
 * callback finishes this activity. The other entries start their screens without any callback. The
 * management and contacts rows, together with their divider lines, are shown only when
 * UserDataManager reports the user as the device admin.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceSettingsBinding
import cn.tallavik.elderly.android.mobile.ui.device.contacts.DeviceContactsActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.ext.onDefaultResultActivity
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.bar.OnTitleBarListener

/**
 * 设备全部设置页面
 */
class DeviceSettingsActivity : AppBaseActivity<ActivityDeviceSettingsBinding>(R.layout.activity_device_settings) {

    /**
     * Created as a property initializer, so it is registered before the activity starts; the
     * activity result API requires registration before the STARTED state.
     */
    private val activityResultLauncher =
        onDefaultResultActivity {
            // When the launcher's callback runs after device info returns, this screen closes as
            // well, so the user does not land back on settings.
            finish()
        }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar {
            titleBar(binding.toolbar)
            init()
        }

        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        binding.apply {
            clDeviceInfo.click {
                activityResultLauncher.launch(
                    Intent(this@DeviceSettingsActivity, DeviceInfoActivity::class.java)
                )
            }

            clDeviceContacts.click {
                DeviceContactsActivity.start(this@DeviceSettingsActivity)
            }

            clDeviceManager.click {
                startActivity(
                    Intent(this@DeviceSettingsActivity, DeviceManagerActivity::class.java)
                )
            }

            clDeviceCheckUpgrade.click {
                DeviceCheckUpgradeActivity.start(this@DeviceSettingsActivity)

            }

            // Read once in initView, so a change in admin status while this screen is open is not
            // shown until the activity is recreated.
            val isAdmin = UserDataManager.isDeviceAdmin()
            // 若为该设备拥有者将显示这些信息，否则隐藏
            clDeviceManager.visibility = if (isAdmin) View.VISIBLE else View.GONE
            lineContact.visibility = if (isAdmin) View.VISIBLE else View.GONE
            clDeviceContacts.visibility = if (isAdmin) View.VISIBLE else View.GONE

            // 非管理员时隐藏设备信息条目下的分割线
            viewLineInfo.visibility = if (isAdmin) View.VISIBLE else View.GONE
        }
    }

    override fun initViewModel() {
    }

    companion object {
    }
}
