/*
 * Covers login through LoginActivity against the local backend. SMS login reads the code the
 * backend recorded for the phone and type LOGIN. One-click login is driven through
 * PhoneNumberAuthHelper.simulatedLoginToken, which setup clears so that only
 * oneClickLoginOpensHome takes that path. The tests check the screen that opens next, the toast,
 * and what UserDataManager and MMKV store.
 */
package cn.tallavik.elderly.android.mobile.ui.login

import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.library.data.manager.UserDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivity
import cn.tallavik.elderly.library.data.model.enums.SendSmsType
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SMS-code login through the app's LoginViewModel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginActivityTest {

    @Before
    fun backend() {
        AppHost.startBackend()
        // Cleared before every test so that a token set by one test does not sign in the next
        // test's screen on its own.
        PhoneNumberAuthHelper.simulatedLoginToken = null
    }

    /** The login screen with the phone typed and 获取验证码 tapped; the code went out. */
    private fun screenWithCode(phone: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Lets the screen settle after setup before the phone is typed.
        AppHost.idle(300)
        activity.binding.etUsername.setText(phone)
        activity.binding.btnVerificationCode.performClick()
        // Waiting for the backend to record the code proves the SMS request was sent, and it makes
        // the code readable for the next step.
        assertTrue(AppHost.idleUntil { BackendServer.state().lastSmsCode(phone, SendSmsType.LOGIN.type) != null })
        return activity
    }

    @Test
    fun smsLoginOnScreenOpensHome() {
        val activity = screenWithCode("13800000003")
        activity.binding.etPassword.setText(BackendServer.state().lastSmsCode("13800000003", SendSmsType.LOGIN.type))
        activity.binding.ckAgreement.isChecked = true
        activity.binding.btnRegisterLogin.performClick()
        // Home opening is the sign that login succeeded; nextStartedActivity is read on every poll
        // until it matches.
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name })
        assertEquals("13800000003", UserDataManager.getUserInfo()?.phoneNumber)
    }

    @Test
    fun wrongCodeShowsServerDescAndStays() {
        val activity = screenWithCode("13800000003")
        val right = BackendServer.state().lastSmsCode("13800000003", SendSmsType.LOGIN.type)
        // Picks a code that is sure to differ from the real one: if the server sent 000000, the
        // test types 111111, otherwise 000000.
        activity.binding.etPassword.setText(if (right == "000000") "111111" else "000000")
        activity.binding.ckAgreement.isChecked = true
        activity.binding.btnRegisterLogin.performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertNull(shadowOf(activity).nextStartedActivity)
        // A failed login must leave no token stored, whether empty or missing.
        assertTrue(UserDataManager.mmkv.decodeString("key_user_token").isNullOrEmpty())
    }

    @Test
    fun untickedAgreementAsksFirst() {
        val activity = screenWithCode("13800000003")
        activity.binding.etPassword.setText(BackendServer.state().lastSmsCode("13800000003", SendSmsType.LOGIN.type))
        activity.binding.btnRegisterLogin.performClick()
        // The screen shows the consent prompt and leaves the agreement box unticked, so consent is
        // never given on the user's behalf.
        assertTrue(AppHost.idleUntil(3000) { AppHost.texts(activity).contains("请阅读并同意用户协议和隐私政策") })
        assertFalse(activity.binding.ckAgreement.isChecked)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The one-click service hands a token that the backend takes for grantType nvs. */
    @Test
    fun oneClickLoginOpensHome() {
        // The token is issued by the backend first, so the login it triggers in onCreate is
        // accepted for that phone.
        PhoneNumberAuthHelper.simulatedLoginToken = BackendServer.state().issueNvsToken()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name })
        assertEquals(BackendServer.state().oneClickPhone(), UserDataManager.getUserInfo()?.phoneNumber)
        assertNotNull(UserDataManager.mmkv.decodeString("key_user_token"))
    }

    /** Taps on the auth page by code, through the listeners the login screen set on the one-click service. */
    @Test
    fun authPageClickCodes() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppHost.idle(300)
        // The listener exists only after the screen has set up the one-click service, hence the
        // idle before it; each !! throws if that setup did not happen.
        val page = activity.authHelper!!.uiClickListener!!
        page.onClick("700001", activity, null) // other login method: the SMS login stays
        page.onClick("700002", activity, """{"isChecked":false}""") // agreement unticked: no consent stored
        // Consent is stored only when the click data says the box is ticked.
        assertFalse(MMKV.defaultMMKV().decodeBool("key_agree_privacy"))
        assertFalse(activity.isFinishing)
        page.onClick("700003", activity, """{"isChecked":true}""")
        // A ticked box on the auth page is copied into the view model's checkbox state.
        assertEquals(true, activity.loginViewModel.privacyCheckBoxLiveData.value)
        page.onClick("700002", activity, """{"isChecked":true}""")
        assertTrue(MMKV.defaultMMKV().decodeBool("key_agree_privacy"))
        page.onClick("700000", activity, null) // back: the page and the screen close
        assertTrue(activity.isFinishing)
    }

    @Test
    fun smsLoginStoresTokenAndUser() {
        // AppHost.login goes through the SMS login without the screen; the test checks what it
        // stores.
        AppHost.login("13800000002")
        assertFalse(UserDataManager.mmkv.decodeString("key_user_token").isNullOrEmpty())
        assertEquals("13800000002", UserDataManager.getUserInfo()?.phoneNumber)
    }
}
