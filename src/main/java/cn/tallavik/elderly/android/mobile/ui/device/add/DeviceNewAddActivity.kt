/*
 * Drives the screen for binding a new device, switching one state container between waiting,
 * agreement-reading, success and failure views. On start, a manager bind goes straight to the
 * agreement view; otherwise a wait view stays up until an EventBus SystemNotificationEvent reports
 * the manager's agree or refuse verdict. The agreement view submits the bind through
 * AppConfigModel.scanQRCode only after both documents are marked as read. Both scan requests, from
 * the agreement view and from a rescan after refusal, end in onScanResult, which can call
 * readAgreement again or show a device-wait view, so readAgreement may run more than once per
 * screen.
 */
package cn.tallavik.elderly.android.mobile.ui.device.add

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityNewDeviceAddBinding
import cn.tallavik.elderly.android.mobile.databinding.LayoutPrivacyReadBinding
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.other.state.RelationStateContext
import cn.tallavik.elderly.android.mobile.ui.activity.QRCodeScanActivity
import cn.tallavik.elderly.android.mobile.ui.privacy.AgreementPolicyActivity
import cn.tallavik.elderly.library.data.model.bean.DeviceBindEvent
import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.data.model.enums.AgreementType
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.data.model.event.SystemNotificationEvent
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.permission.PermissionUtils
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新设备绑定页面：等待管理员确认，或阅读协议后绑定设备
 */
class DeviceNewAddActivity : AppBaseActivity<ActivityNewDeviceAddBinding>(R.layout.activity_new_device_add) {

    /**
     * Supplies the license info passed to AgreementPolicyActivity when a document link is tapped.
     */
    private val appConfigModel by viewModels<AppConfigModel>()

    /**
     * Read once, on first access; it is null when the extra is missing or holds another type, and
     * the later code treats null as a non-manager bind.
     */
    private val deviceBindEvent by lazy {
        // From API 33 the typed overload is used; older versions fall back to the untyped call
        // with a safe cast.
        if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) intent.getParcelableExtra(KEY_BIND_DEVICE_EVENT, DeviceBindEvent::class.java)
        else intent.getParcelableExtra(KEY_BIND_DEVICE_EVENT) as? DeviceBindEvent
    }

    /**
     * Uses the default key for AgreementPolicyActivity's neighbour class too, so through the
     * activity's ViewModelStore it resolves to the same AppConfigModel instance as appConfigModel.
     */
    private val appConfigViewModel by viewModels<AppConfigModel>()

    //是否已经阅读协议
    private var isAlreadyReadAgreement: Boolean = false
    //是否已经阅读政策
    private var isAlreadyReadPolicy: Boolean = false

    /**
     * Lazy, so the RelationStateContext is built over stateContainer on first use in initView, not
     * when the activity is constructed.
     */
    private val stateContext by lazy {
        RelationStateContext(binding.stateContainer)
    }

    /**
     * Key under which the caller must put the DeviceBindEvent parcelable in the launching intent.
     */
    companion object{
        const val KEY_BIND_DEVICE_EVENT = "key_bind_device_event"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // init() must run last inside apply, because the titleBar setting only takes effect once
        // init() applies the configuration.
        ImmersionBar.with(this).apply {  // 设置状态栏着色

            titleBar(binding.toolBar)
            init()
        }
        binding.toolBar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onLeftClick() {
                finish()
            }
        })

        // Only an explicit true skips the wait; a false flag or a missing event both show the
        // manager-wait view, with waitContent replaced by an empty string when absent.
        if(deviceBindEvent?.isManagerBind == true){
            //直接显示协议页面
            readAgreement()
        }else{
            //等待接收后端数据再跳转
            stateContext.loading(
                "等待设备管理员确认中...",
                deviceBindEvent?.waitContent?:"",
                R.drawable.icon_add_user_wait_reply,
                rightAction = {
                    finish()
                }
            )
        }
    }


    override fun onMessageEvent(): MessageEvent =
        object : MessageEvent {
            // EventBus calls this on the main thread, so the stateContext UI switches below are
            // made on the UI thread.
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onBindDevice(event: SystemNotificationEvent){
                // Only the two verdict statuses change the screen; any other notification status
                // leaves the current view as it is.
                when(event.message.status){
                    //同意绑定
                    MessageStatus.VERIFY_AGREE -> {
                        stateContext.success(actionText = "绑定成功", rightAction = {
                           finish()
                        })


                    }

                    //拒绝绑定
                    MessageStatus.VERIFY_REFUSE -> {
                        // The retry button chains three steps: camera permission, then a QR scan,
                        // then a scanQRCode request with no extra content, whose result reaches
                        // onScanResult like the agreement path.
                        stateContext.failure(actionText = "重新绑定", {
                            PermissionUtils.requestCamera(this@DeviceNewAddActivity) {
                                // 扫描二维码
                                QRCodeScanActivity.start(this@DeviceNewAddActivity, binding.toolBar.getTitle().toString()) { qrCode ->
                                    //扫码成功请求二维码信息
                                    appConfigViewModel.scanQRCode(qrCode, null) { onScanResult(it) }
                                }
                            }

                        }, rightAction = {
                            // 结束本次请求
                           finish()
                        })
                    }
                    else -> {
                        //do nothing
                    }
                }
            }
        }

    /**
     * Builds the agreement-reading view inside the state container; the two read flags are fields,
     * so they keep their values if this view is rebuilt.
     */
    private fun readAgreement() {
        //点击协议
        val onAgreementClick: (AgreementType) -> Unit = { type ->
            when (type) {
                // The third argument is the negation of the flag, so it differs between a first
                // reading and a repeat; the callback then overwrites the flag with whatever the
                // dialog reports, which can also reset it to false.
                AgreementType.DEVICE_TERMS_OF_SERVICE -> AgreementPolicyActivity.start(
                    this,
                    appConfigModel.getLicenseInfo(AgreementType.DEVICE_TERMS_OF_SERVICE),
                    !isAlreadyReadAgreement
                ) {
                    //弹窗选择后会回调
                    isAlreadyReadAgreement = it
                }

                AgreementType.DEVICE_PRIVACY_POLICY -> AgreementPolicyActivity.start(
                    this,
                    appConfigModel.getLicenseInfo(AgreementType.DEVICE_PRIVACY_POLICY),
                    !isAlreadyReadPolicy
                ) {
                    //弹窗选择后会回调
                    isAlreadyReadPolicy = it
                }

                else -> {

                }
            }

        }
        // Only failure UI is cleared here; views left by other states stay in parent when the
        // privacy view is added.
        val parent = stateContext.parent
        //从失败页面切换过来，则清空已有的失败ui
        if (stateContext.currentState == stateContext.failureState) {
            parent.removeAllViews()
        }
        // The null check that follows passes whenever readPrivacyState is non-null.
        stateContext.currentState = stateContext.readPrivacyState
        if (stateContext.currentState != null) {
            // attachToRoot is true, so the inflated root may already sit in parent when the
            // re-parenting check below runs.
            val binding = DataBindingUtil.inflate<LayoutPrivacyReadBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_privacy_read,
                parent,
                true
            )
            binding.apply {

                binding.tvAgree.click {
                   // Messages go from most to least missing: with neither flag set the toast names
                   // both documents; with one set it names only the other; only with both true is
                   // the bind request sent.
                   if(!(isAlreadyReadAgreement)&&!(isAlreadyReadPolicy)){
                       S.genericToast("请先点击阅读《设备绑定用户协议》和《设备绑定隐私政策》")
                   }else if(!(isAlreadyReadAgreement)){
                       S.genericToast("请先点击阅读《设备绑定用户协议》")
                   }else if(!(isAlreadyReadPolicy)){
                       S.genericToast("请先点击阅读《设备绑定隐私政策》")
                   }else{
                       // Requires deviceBindEvent and its url to be present; if either is null the
                       // !! throws here. The event's data content goes with the url as the second
                       // argument.
                       appConfigViewModel.scanQRCode(deviceBindEvent?.url!!,
                       deviceBindEvent?.data?.content) { onScanResult(it) }
                   }
                }

                //点击拒绝
                binding.tvReject.click {
                    // Rejecting closes the whole screen; no request is sent.
                    finish()
                }

                //填充隐私内容
                binding.tvPrivacyContent.apply {
                    // Both titles below occur literally in this text, so indexOf finds them; if
                    // the text is edited to drop a title, indexOf returns -1 and setSpan gets an
                    // invalid range.
                    val content =
                        "为帮助您安全使用本产品和服务，请您在使用前务必阅读并透彻理解《设备绑定用户协议》、《设备绑定隐私政策》。\n\n请务必点击阅读全部文件内容后，再点击“同意”并开始使用我们的产品和服务，我们将尽力保护您的个人信息安全。"
                    // 创建一个Spannable字符串用于设置样式和点击
                    val spannableString = SpannableString(content)
                    // One theme color is shared by both link spans.
                    val color = context.getColor(R.color.common_theme_color)

                    val termsTitle = "《设备绑定用户协议》"
                    val startIndexTerms = content.indexOf(termsTitle)
                    // The title is 10 characters, brackets included, so a title found at index s
                    // is styled over the range s to s + 10.
                    val endIndexTerms = startIndexTerms + termsTitle.length

                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        startIndexTerms,
                        endIndexTerms,
                        0
                    )
                    // The color span and the click span use the same range, so the whole colored
                    // title can be tapped.
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onAgreementClick(AgreementType.DEVICE_TERMS_OF_SERVICE)
                            }
                        },
                        startIndexTerms,
                        endIndexTerms,
                        0
                    )

                    // The same range rule applies here: start from indexOf, end at start plus the
                    // 10-character title length.
                    val shortenedPolicyTitle = "《设备绑定隐私政策》"
                    val startIndexShortenedPolicy = content.indexOf(shortenedPolicyTitle)
                    val endIndexShortenedPolicy = startIndexShortenedPolicy + shortenedPolicyTitle.length

                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        startIndexShortenedPolicy,
                        endIndexShortenedPolicy,
                        0
                    )
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onAgreementClick(AgreementType.DEVICE_PRIVACY_POLICY)
                            }
                        },
                        startIndexShortenedPolicy,
                        endIndexShortenedPolicy,
                        0
                    )

                    // 设置修改后的Spannable字符串
                    text = spannableString

                    // 确保点击事件可以被捕获
                    movementMethod = LinkMovementMethod.getInstance()
                }
                // 如果视图已经有父布局，则需要先remove了自己，再去add
                if (root.parent != null) {
                    (root.parent as ViewGroup).removeView(root)
                }
                // Removing the root first keeps addView from throwing for a view that already has
                // a parent, and leaves exactly one copy, last in parent.
                parent.addView(root)
            }
        }
    }

    // 扫描结果回调
    private fun onScanResult(result: ResultData<ScanQRCodeResult>?) {
        // 处理扫描结果
        if (result != null && result.isSuccess) {
            //通过二维码信息弹出扫码确认页
            if (result.data != null){
                //延迟确认扫码，需要弹出三方协议
               if(result.data?.statusCode == MessageStatus.SYSTEM_AGREEMENT.code){
                    // A SYSTEM_AGREEMENT status sends the user back to the agreement view, and the
                    // read flags keep their current values.
                    readAgreement()
               }else if (result.data?.statusCode == MessageStatus.VERIFY_BIND.code){
                   //等待设备确认中
                   stateContext.loading(
                       "等待设备确认中...",
                       result.data?.content?:"",
                       R.drawable.icon_wait_device_reply,
                       rightAction = {
                           finish()
                       }
                   )
               }
            }
        } else if (result != null) {
            // Failures with a blank or null desc, and a null result, end silently with no toast; a
            // success with null data or an unmatched status code also changes nothing.
            val desc = result.desc
            if (!desc.isNullOrBlank()) {
                // The error text shown is the server's desc as given, without local rewording.
                S.toastError(this, desc)
            }
        }

    }

}
