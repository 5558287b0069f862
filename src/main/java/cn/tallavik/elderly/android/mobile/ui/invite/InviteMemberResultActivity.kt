/*
 * Shows a waiting screen after an invite has been sent, then switches to success or failure when a
 * verification notification arrives through the event bus. The intent supplies the scanned invite
 * result and an invite type: type 0 takes the phone path and any other value takes the device
 * path. The RelationStateContext drives the screen from loading to success or failure. On success
 * the page returns RESULT_OK. On refusal, the device path requests the camera, scans a new QR
 * code, sends it to AppConfigModel and replaces this page with a new copy of itself.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityNewDeviceAddBinding
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.other.state.RelationStateContext
import cn.tallavik.elderly.android.mobile.ui.activity.QRCodeScanActivity
import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.enums.QRCodeType
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.data.model.event.SystemNotificationEvent
import cn.tallavik.elderly.library.permission.PermissionUtils
import cn.tallavik.elderly.library.toolkit.S
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 邀请结果页（添加设备或添加用户）
 */
class InviteMemberResultActivity : AppBaseActivity<ActivityNewDeviceAddBinding>(R.layout.activity_new_device_add) {

    companion object {

    }

    /**
     * API 33 and newer use the typed overload; older versions use the untyped call with a safe
     * cast. A missing or wrong extra gives null either way, and the loading subtitle then falls
     * back to an empty string.
     */
    private val inviteResult: ScanQRCodeResult? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra(
                "KEY_INVITE_INFO",
                ScanQRCodeResult::class.java
            )
        else
            intent.getParcelableExtra("KEY_INVITE_INFO") as? ScanQRCodeResult
    }

    /**
     * A missing extra defaults to 0, so a launch without a type is handled as a phone invite.
     */
    private val type: Int by lazy { intent.getIntExtra("KEY_INVITE_TYPE", 0) }

    private val appConfigViewModel by viewModels<AppConfigModel>()

    // Invite type 0 means the invite was sent by phone
    fun isFromPhoneInvite() = type == 0

    /**
     * Created on first access, which happens in initView, so binding already exists.
     */
    private val stateContext: RelationStateContext by lazy {
        RelationStateContext(binding.stateContainer)
    }

    override fun initView(saveInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolBar)
            init()
        }

        binding.toolBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        binding.toolBar.title = if (isFromPhoneInvite()) "添加成员" else "添加设备"
        val title = if (isFromPhoneInvite()) "等待用户确认中..." else "等待设备管理员确认中..."
        // The loading state's callback closes the page without setting a result.
        stateContext.loading(title, inviteResult?.content ?: "", R.drawable.icon_add_user_wait_reply) {
            finish()
        }
    }

    override fun onMessageEvent(): MessageEvent {
        return object : MessageEvent {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onScanResult(notificationEvent: SystemNotificationEvent) {
                // Only the agree and refuse statuses change the screen; any other status leaves
                // the loading state as it is.
                when (notificationEvent.message.status) {
                    MessageStatus.VERIFY_AGREE -> {
                        // RESULT_OK is set only here, so the caller sees success only when the
                        // invite was accepted.
                        stateContext.success("添加成功") {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    MessageStatus.VERIFY_REFUSE -> {
                        // The first callback is the retry action and the second closes the page;
                        // on the phone path the retry action also just closes the page.
                        stateContext.failure("重新添加", {
                            if (!isFromPhoneInvite()) {
                                PermissionUtils.requestCamera(this@InviteMemberResultActivity) {
                                    QRCodeScanActivity.start(this@InviteMemberResultActivity, "邀请设备成员") { originUrl ->
                                        appConfigViewModel.scanQRCode(
                                            originUrl,
                                            null,
                                            QRCodeType.RELATION_ACTIVE
                                        ) {
                                            // A null response counts as failure, the same as an
                                            // unsuccessful one.
                                            if (it?.isSuccess == true) {
                                                val result = it.data as ScanQRCodeResult?
                                                // The new invite waits on a fresh result page.
                                                startActivity(Intent(this@InviteMemberResultActivity, InviteMemberResultActivity::class.java).apply {
                                                    putExtra("KEY_INVITE_INFO", result)
                                                    // The relaunch always passes type 1, so the new page
                                                    // uses the device path and its device titles.
                                                    putExtra("KEY_INVITE_TYPE", 1)
                                                })
                                                // Finishing here means only the new waiting page
                                                // stays on the back stack.
                                                finish()
                                            } else {
                                                val msg = it?.desc
                                                // If the description is missing or blank, no toast
                                                // is shown and the page stays on the failure state.
                                                if (!msg.isNullOrBlank()) {
                                                    S.toastError(
                                                        this@InviteMemberResultActivity,
                                                        msg
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                finish()
                            }
                        }, {
                            finish()
                        })
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
