/*
 * Hosts the device reset flow in a navigation graph and passes the target device id into it. start
 * puts the id into the intent. initView copies it into a Bundle that becomes the default value of
 * the graph argument key_fragment_argument. A destination listener shows or hides the toolbar's
 * back button according to the fragment label. While ResetDeviceSuccessFragment is current, both
 * the toolbar back button and the hardware back key are disabled, so neither one leaves that
 * screen.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgument
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceResetBinding
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.bar.OnTitleBarListener

class DeviceResetActivity : AppBaseActivity<ActivityDeviceResetBinding>(R.layout.activity_device_reset) {
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar {
            titleBar(binding.toolBar)
            init()
        }

        binding.toolBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })


        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_graph_reset_device) as NavHostFragment
        navHostFragment.findNavController().run {
            // Labels are matched as plain strings, so renaming a destination label in the graph
            // stops this toggle without any error; any other label leaves the visibility as it
            // was.
            addOnDestinationChangedListener { controller, destination, arguments ->

                when (destination.label) {
                    "ResetDeviceFragment" -> {
                        binding.toolBar.leftView.visibility = View.VISIBLE
                    }

                    "ResetDeviceSuccessFragment" -> {
                        binding.toolBar.leftView.visibility = View.GONE
                    }
                }
            }

            // 向导航图传递参数
            val arguments = Bundle()
            // If start was called without a device id, getStringExtra returns null and the bundle
            // holds null under key_device_id.
            arguments.putString("key_device_id", intent.getStringExtra("key_device_id"))
            // Setting the Bundle as the argument's default value lets destinations that read
            // key_fragment_argument receive it without each navigate call having to pass it.
            graph.addArgument(
                "key_fragment_argument",
                NavArgument.Builder().setDefaultValue(arguments).build()
            )
        }
    }

    override fun initViewModel() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            findNavController(R.id.nav_graph_reset_device).currentDestination?.let {
                // Returning false without calling super keeps the activity from acting on the back
                // key on the success screen; every other key and every other destination falls
                // through to super.
                if (it.label == "ResetDeviceSuccessFragment") {
                    // Let's block it.
                    return false
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun start(context: Context, deviceId: String? = null) {
            val intent = Intent(
                context,
                DeviceResetActivity::class.java
            ).apply {
                putExtra("key_device_id", deviceId)
            }
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (context !is Activity) {
                // It might be an unknown Context, Double insurance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
