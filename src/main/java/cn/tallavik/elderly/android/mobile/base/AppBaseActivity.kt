/*
 * Shared base for the app's screens, built on BaseActivity with a binding type and layout id.
 * onGlobalEvent and onMessageEvent return objects whose @Subscribe methods handle IM account
 * kicks, system notifications and auth-expired API results. The kick and auth-expired paths end in
 * logout, which finishes the collected activities, clears user data, leaves IM and opens
 * LoginActivity. onResume asks IMKit to check the IM login except on the splash and login screens.
 * startLoading and stopLoading share one dialog kept in loadingView.
 */
package cn.tallavik.elderly.android.mobile.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.App
import cn.tallavik.elderly.android.mobile.dialog.MessageArrivedPopup
import cn.tallavik.elderly.android.mobile.ui.activity.SplashActivity
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.VersionUpdateModel
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.enums.MessageType
import cn.tallavik.elderly.library.data.model.enums.PlatformType
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.data.model.event.SystemNotificationEvent
import cn.tallavik.elderly.library.im.IMKit
import cn.tallavik.elderly.library.im.event.IMAccountKickEvent
import cn.tallavik.elderly.library.network.BuildConfig
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.ActivityCollector
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.activity.BaseActivity
import cn.tallavik.elderly.library.ui.dialog.common.MeetingTipPopupView
import cn.tallavik.elderly.library.ui.fragment.dialog.LoadingDialogX
import cn.tallavik.elderly.library.upgrade.manager.AppVersionManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open so each screen can extend it with its own binding type and layout id, both passed straight
 * to BaseActivity.
 */
@Suppress("UNUSED")
open class AppBaseActivity<VB : ViewDataBinding>(layoutId: Int) : BaseActivity<VB>(layoutId) {
    /**
     * 加载布局视图
     */
    var loadingView: LoadingDialogX? = null

    /**
     * Empty by default; subclasses override it to set up their views.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initViewModel() {
    }

    final override fun onGlobalEvent(): MessageEvent? {
        return object : MessageEvent {
            /**
             * 退出登录消息 EventBus 订阅
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onIMKickOut(event: IMAccountKickEvent) {
                // Neither a tap outside nor the back key dismisses this popup, so the confirm
                // button is its only way out.
                XPopup.Builder(this@AppBaseActivity)
                        .isDestroyOnDismiss(true)
                        .hostLifecycle(lifecycle)
                        .isDismissOnTouchOutside(false)
                        .isDismissOnBackPressed(false)
                        .setPopupCallback(object : SimpleCallback() {
                            // Logout runs on dismiss rather than on confirm, and gets null, so no
                            // toast follows the popup.
                            override fun onDismiss() {
                                logout(null)
                            }
                        })
                        .asCustom(MeetingTipPopupView(this@AppBaseActivity)
                                .apply {
                                    titleText = "登录异常提示"
                                    contentText = "您的账号已在其他设备登录,请重新登录"
                                    confirmText = "知道了"
                                    onClickConfirm = {
                                        dismiss()
                                    }
                                }).show()
            }

            /**
             * 系统消息通知
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onMessageArrivedEvent(event: SystemNotificationEvent) {
                // Notifications flagged for display get a short-lived bubble; otherwise only the
                // version-update status triggers an upgrade check, and any other status is
                // ignored.
                if (event.message.status?.showNotification == true) {
                    // 仅在当前显示的页面弹出通知
                    if ((applicationContext as App).currentActivity == this@AppBaseActivity) {
                        // The comparison with App.currentActivity keeps the bubble to the screen
                        // in front. The coroutine lets delay wait without blocking the main
                        // thread, and lifecycleScope cancels it when the activity is destroyed.
                        lifecycleScope.launch {
                            val bubbleView = MessageArrivedPopup(this@AppBaseActivity).apply {
                                // A missing title or content shows as empty text, and a null type
                                // falls back to MessageType.DEFAULT.
                                findViewById<TextView>(R.id.tv_message_title).text = event.message.title
                                        ?: ""
                                findViewById<TextView>(R.id.tv_message_content).text = event.message.content
                                        ?: ""
                                messageType = event.message.type ?: MessageType.DEFAULT
                            }
                            // No shadow background is drawn, and offsetY(100) places the bubble
                            // below the top edge.
                            val popupInfo = XPopup.Builder(this@AppBaseActivity)
                                    .isCenterHorizontal(true)
                                    .hasShadowBg(false)
                                    .popupAnimation(PopupAnimation.TranslateFromTop)
                                    .offsetY(100)
                                    .asCustom(bubbleView)
                                    .show()
                            // 延迟一段时间后，自动关闭这个Popup
                            delay(3000)
                            // Runs after 3000 ms; if the scope is cancelled first, delay throws
                            // and this dismiss is never reached.
                            popupInfo.dismiss()
                        }
                    }
                } else if (event.message.status == MessageStatus.SYSTEM_VERSION_UPDATE) {
                    // Handle version update
                    val versionUpdateModel = GsonUtils.fromJson(
                            event.message.content,
                            VersionUpdateModel::class.java
                    )
                    // The content is parsed as JSON into VersionUpdateModel; a null result or a
                    // platform other than Android skips the check.
                    if (versionUpdateModel?.platform == PlatformType.ANDROID.platformType) {
                        // Passes this activity, the Android platform type and the build's version
                        // code.
                        AppVersionManager.checkAppUpgrade(
                                this@AppBaseActivity,
                                PlatformType.ANDROID,
                                BuildConfig.APP_VERSION_CODE,
                                false
                        )
                    }
                }
            }
        }
    }

    /**
     * Not final, so subclasses may replace the auth-expiry handling.
     */
    override fun onMessageEvent(): MessageEvent? {
        return object : MessageEvent {
            /**
             * 账户信息过期登出事件
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onAccountLogout(data: ResultData<Any?>) {
                // Only the two auth-expiry codes lead to logout; any other ResultData posted here
                // is ignored.
                if (data.code == NetworkConstants.API_AUTH_EXPIRED_CODE || data.code == NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE) {
                    S.innerLog("===账户信息过期登出===")
                    // 跳转登录页
                    val message = data.desc
                            ?: data.msg
                    // The toast text prefers desc and falls back to msg; if both are null, no
                    // toast is shown.
                    logout(message)
                }
            }
        }
    }

    /**
     * 退出登录，跳转登录页
     */
    private fun logout(message: String?) {
        //清空activity，退出应用
        if (ActivityCollector.activities.isNotEmpty()) {
            // finish only schedules destruction, so this activity can still show the toast and
            // start LoginActivity afterwards.
            for (activity in ActivityCollector.activities) {
                activity.finish()
            }
        }
        //清空用户信息和状态
        UserDataManager.clearAllUserInfo()
        //退出IM登录
        IMKit.logout()

        //提示退出，跳转登录页
        if (null != message) {
            S.toastError(this, message)
        }
        LoginActivity.start(this)
        // Ends this activity even if ActivityCollector does not hold it.
        finish()
    }

    /**
     * 检测登录状态
     */
    override fun onResume() {
        super.onResume()
        // SplashActivity and LoginActivity skip the check; every other subclass asks IMKit to
        // validate the IM login on each resume, with an empty callback.
        if (this !is SplashActivity) {
            // 不在登录页
            if (this !is LoginActivity) {
                IMKit.checkLoginStatusValid {
                }
            }
        }
    }

    /**
     * 开启加载布局视图
     */
    fun startLoading() {
        // Built on the first call and then reused: no title, a transparent background and centred
        // gravity leave only the loading layout visible, and a touch outside does not cancel it.
        if (loadingView == null) {
            loadingView = LoadingDialogX(this, R.style.loading_dialog)
            loadingView!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingView!!.setContentView(R.layout.layout_loading)
            loadingView!!.window?.setBackgroundDrawable(ColorDrawable(0))
            loadingView!!.window?.setGravity(Gravity.CENTER)
            loadingView!!.setCanceledOnTouchOutside(false) //设置屏幕触摸
        }
        // A second call while the dialog is showing does nothing, so repeated calls do not stack
        // dialogs.
        if (loadingView != null && loadingView!!.isShowing) {
            return
        }
        if (loadingView != null) {
            loadingView!!.show()
        }
    }

    /**
     * 停止加载视图
     */
    fun stopLoading() {
        // Does nothing if startLoading was never called or the dialog is already hidden; the
        // dialog instance is kept for the next startLoading.
        if (loadingView == null) {
            return
        }
        if (loadingView != null && loadingView!!.isShowing) {
            if (loadingView != null) {
                loadingView!!.dismiss()
            }
        }
    }
}
