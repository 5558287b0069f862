/*
 * Login screen that requests the one-click auth page as soon as the view is set up, while the SMS
 * form underneath stays usable. Both paths end in LoginViewModel.requestLogin: the one-click token
 * goes under GrantType.TYPE_NVS, and the typed code and phone number go under TYPE_SMS. A value
 * posted to userInfoLiveData from either path opens HomeActivity, and errorMsgLiveData shows a
 * toast. The button steps are delegated to HomeActivityAction objects, each built with a number
 * and the view or action it needs.
 */
package cn.tallavik.elderly.android.mobile.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.auth.CustomViewConfig
import cn.tallavik.elderly.android.mobile.auth.CustomViewConfigClickListener
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityLoginElderlyBinding
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivity
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivityAction
import cn.tallavik.elderly.library.data.model.enums.GrantType
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.dialog.common.MeetingTipPopupView
import com.lxj.xpopup.XPopup
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * 登录页：先尝试一键登录（授权页），不可用或关闭时使用短信验证码登录
 */
class LoginActivity : AppBaseActivity<ActivityLoginElderlyBinding>(R.layout.activity_login_elderly) {

    val loginViewModel by viewModels<LoginViewModel>()

    val appConfigModel by viewModels<AppConfigModel>()

    /**
     * The token listener reaches the helper through this field with a safe call, because the
     * listener object is created before the helper is stored here.
     */
    var authHelper: PhoneNumberAuthHelper? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 获取验证码 / 登录
        binding.btnVerificationCode.click {
            HomeActivityAction(1, this, binding).invoke()
        }
        binding.btnRegisterLogin.click {
            // The login action is built before the agreement check so that the popup's confirm can
            // pass this same instance into step 3.
            val login = HomeActivityAction(2, this, binding.etPassword)
            if (binding.ckAgreement.isChecked) {
                login.invoke()
            } else {
                // Confirming ticks the agreement box and then logs in.
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(MeetingTipPopupView(this).apply {
                        contentText = "请阅读并同意用户协议和隐私政策"
                        confirmText = "同意"
                        onClickConfirm = {
                            dismiss()
                            HomeActivityAction(3, this@LoginActivity, login).invoke()
                        }
                    }).show()
            }
        }
        // This runs after the click listeners are set, so the SMS form already works if one-click
        // login fails or its page is closed.
        oneClickLogin()
    }

    override fun initViewModel() {
        // Any login result from either path leaves the screen, and finish() keeps the login page
        // off the back stack.
        loginViewModel.userInfoLiveData.observe(this) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
        loginViewModel.errorMsgLiveData.observe(this) {
            S.toastError(this, it)
        }
    }

    /**
     * 短信验证码登录，手机号取输入框
     */
    fun actionLogin(code: String) {
        loginViewModel.requestLogin(code, binding.etUsername.text.toString(), GrantType.TYPE_SMS)
    }

    /**
     * 一键登录：授权页返回的 token 以 nvs 方式登录；失败时留在短信登录页
     */
    private fun oneClickLogin() {
        val helper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                val tokenRet = TokenRet.fromJson(ret)
                // Only the result code "600000" is accepted as carrying a token; any other code
                // that reaches onTokenSuccess is ignored and the page stays open.
                if (tokenRet?.code == "600000") {
                    authHelper?.quitLoginPage()
                    loginViewModel.requestLogin(tokenRet.token, null, GrantType.TYPE_NVS)
                }
            }

            override fun onTokenFailed(ret: String?) {
                S.log("oneClickLogin failed: $ret")
                // On failure the raw result is only logged and the auth page is closed, leaving
                // the SMS form as the way in.
                authHelper?.quitLoginPage()
            }
        })
        // The helper is stored before the UI config and the token request, so every later listener
        // callback finds it set.
        authHelper = helper
        val config = CustomViewConfig(this, appConfigModel, helper)
        config.mOnAuthPageChanged = AccelerateLoginPageListener(this)
        helper.setUIClickListener(CustomViewConfigClickListener(config))
        // The token is requested asynchronously, and the outcome arrives in the listener above.
        helper.getLoginToken(this, 5000)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // A context that is not an Activity has no task to start into, so NEW_TASK is added
            // for it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
