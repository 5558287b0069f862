/*
 * Hosts the device upgrade flow in a navigation graph and keeps the toolbar title in step with the
 * current destination. initView pads the toolbar for the immersive status bar, makes its left
 * button close the screen, and then listens for destination changes. start opens the screen from
 * any Context.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.findNavController

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceCheckUpgradeBinding

import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener

class DeviceCheckUpgradeActivity : AppBaseActivity<ActivityDeviceCheckUpgradeBinding>(R.layout.activity_device_check_upgrade) {
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).run {
            titleBar(binding.toolbar)
            init()
        }
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        // The nav host is looked up by the graph's id, so if that lookup returns null the listener
        // is never added. Titles change only for the two labels matched below, and any other
        // destination keeps the previous title.
        supportFragmentManager.findFragmentById(R.id.nav_graph_device_check_upgrade)?.findNavController()?.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.label == "DeviceCheckUpgradeFragment") {
                binding.toolbar.setTitle("检查设备更新")
            } else if (destination.label == "DeviceUpdatingFragment") {
                binding.toolbar.setTitle("更新设备")
            }

        }
    }

    override fun initViewModel() {
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, DeviceCheckUpgradeActivity::class.java)
            // Starting an activity from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK
            // makes startActivity throw, so the flag is added only in that case.
            if (context !is Activity) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter, null)
        }
    }
}
