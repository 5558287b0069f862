/*
 * Builds the member-invite screen. It sets up the immersive title bar, then wires three clickable
 * entries to InviteMemberLambda, each instance with its own action id. The device-admin check
 * decides who sees the invite title and the phone and scan entries. The launcher and config view
 * model are public so that the shared handler can start the phone-invite screen and submit scanned
 * codes. It also returns an EventBus subscriber for system notifications, and it holds a nested
 * fragment whose confirm button is its only behavior.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.ActivityMemberAddBinding
import cn.tallavik.elderly.android.mobile.databinding.FragmentScanInviteDeviceUserBinding
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.ui.mine.UserViewModelLambda5
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.data.model.event.SystemNotificationEvent
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.ext.onFinishCurrentActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import org.greenrobot.eventbus.Subscribe

class InviteMemberActivity : AppBaseActivity<ActivityMemberAddBinding>(R.layout.activity_member_add) {

    /**
     * InviteMemberLambda action 1 reads this to launch the phone-number invite screen.
     */
    val activityLauncher = onFinishCurrentActivity()

    /**
     * InviteMemberLambda action 3 reads this to send a scanned string to scanQRCode.
     */
    val appConfigViewModel: AppConfigModel by viewModels()

    companion object {}

    override fun onMessageEvent(): MessageEvent {
        return object : MessageEvent {
            @Subscribe
            fun onScanResult(event: SystemNotificationEvent) {
                when (event.message.status) {
                    MessageStatus.VERIFY_ACTIVE_APPLY -> {
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Passing the toolbar to titleBar before init() lets the immersive status bar account for
        // the toolbar when the settings are applied.
        ImmersionBar.with(this).apply {
            titleBar(binding.toolBar)
            init()
        }
        binding.toolBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        // Ids must match InviteMemberLambda's branches: 0 opens the device QR code screen, 1 the
        // phone invite, 2 the camera-permission scan flow.
        binding.clQrcodeShare.click(block = InviteMemberLambda(this@InviteMemberActivity, 0))
        binding.clPhoneLogo.click(block = InviteMemberLambda(this@InviteMemberActivity, 1))
        binding.clScanInviteLogo.click(block = InviteMemberLambda(this@InviteMemberActivity, 2))

        // Read once during view setup, so a later change in admin status has no effect until the
        // view is built again.
        val isDeviceAdmin = UserDataManager.isDeviceAdmin()
        binding.titleInvite.visibility = if (isDeviceAdmin) View.VISIBLE else View.GONE
        binding.clPhoneLogo.visibility = if (isDeviceAdmin) View.VISIBLE else View.GONE

        // The QR share entry has no visibility rule, so non-admins see only that entry.
        binding.clScanInviteLogo.visibility = if (isDeviceAdmin) View.VISIBLE else View.GONE

    }

    class ScanResultFragment : AppBaseFragment<FragmentScanInviteDeviceUserBinding>() {

        override fun getLayoutId(): Int = R.layout.fragment_scan_invite_device_user


        override fun initView() {
            // The confirm click is handed to UserViewModelLambda5 with id 4, this fragment and the
            // click argument.
            binding.tvConfirm.click { UserViewModelLambda5(4, this@ScanResultFragment).invoke(it) }
        }

        override fun initViewModel() {
        }

    }
}
