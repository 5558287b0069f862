/*
 * Runs the launch screen: it holds the system splash until the license list arrives, then checks
 * whether the privacy terms were already accepted. If they were, it fetches device configs; if
 * not, it shows a blocking privacy popup. Callbacks are SplashActivityAction and
 * SplashActivityThunk objects chosen by an integer id, so the id at each call site decides which
 * branch runs. isKeepOnAtomicBool is shared state: the license observer clears it, and on S and
 * later the keep-on-screen poll reacts to the cleared flag by running checkAgreePrivacy.
 */
package cn.tallavik.elderly.android.mobile.ui.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.USE_ONLINE_AUTH
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivitySplashBinding
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.android.mobile.ui.login.LoginViewModel
import cn.tallavik.elderly.android.mobile.ui.mine.UserViewModel
import cn.tallavik.elderly.android.mobile.ui.privacy.PrivacyStatementPopupView
import cn.tallavik.elderly.library.data.model.enums.AgreementType
import cn.tallavik.elderly.library.toolkit.S
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity :
    AppBaseActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    /**
     * Starts true and is cleared by the first license result, which on S and later lets the splash
     * close.
     */
    val isKeepOnAtomicBool = AtomicBoolean(true)   //splash是否要保持

    val mmkv = MMKV.defaultMMKV()

    /**
     * Stays null below S, which is how the license observer knows it must start the privacy check
     * itself.
     */
    var splashScreen: SplashScreen? = null

    val appConfigModel by viewModels<AppConfigModel>()

    val deviceViewModel by viewModels<DeviceViewModel>()

    val loginViewModel by viewModels<LoginViewModel>()

    val userViewModel by viewModels<UserViewModel>()

    /**
     * 是否已经点击同意
     */
    fun checkAgreePrivacy() {
        // A missing key decodes as false, so a first launch shows the popup.
        val isAgreePrivacy = mmkv.decodeBool(USE_ONLINE_AUTH)
        S.log("isAgreePrivacy:$isAgreePrivacy")
        if (isAgreePrivacy) { //已经同意
            DeviceViewModel.getDeviceConfigs(SplashActivityAction(this, 3))
        } else {
            // The popup closes only through its buttons, because touching outside and pressing
            // Back are both ignored; it is bound to this activity's lifecycle.
            XPopup.Builder(this)
                .hostLifecycle(this.lifecycle)
                .isDismissOnTouchOutside(false)
                .isDismissOnBackPressed(false)
                .asCustom(PrivacyStatementPopupView(this).also {
                    it.agreementType =
                        appConfigModel.getLicenseInfo(AgreementType.APP_TERMS_OF_SERVICE)
                    it.agreementPolicyType =
                        appConfigModel.getLicenseInfo(AgreementType.APP_PRIVACY_POLICY)
                    // Cancel finishes the activity, confirm turns on the auth policy and fetches
                    // device configs, and the agreement link opens the chosen license page.
                    it.onClickCancel = SplashActivityThunk(this, 0)
                    it.onClickConfirm = SplashActivityThunk(this, 1)
                    it.onClickAgreementEvent = SplashActivityAction(this, 2)
                }).show()
        }
    }

    override fun initViewModel() {
        // License results go to action 0 and token checks to action 1; the license request is sent
        // only after both observers are set.
        appConfigModel.licenseLiveData.observe(this, SplashActivityAction(this, 0))
        userViewModel.tokenLiveData.observe(this, SplashActivityAction(this, 1))
        appConfigModel.getLicenseList()
    }

    override fun isHideNavigationBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // From S on, the splash must be installed before super.onCreate. Below S there is no
        // splash object, so the theme is set here and the privacy check runs from the license
        // result instead of from the keep-on-screen poll.
        splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        } else {
            setTheme(R.style.Splash_Layer)
            null
        }
        super.onCreate(savedInstanceState)
        //保持当前splash界面
        splashScreen?.setKeepOnScreenCondition(SplashKeepOnScreenCallback(this))
    }

}
