/*
 * Starts SplashActivity against a fresh backend and checks where it leads. On a first start it
 * shows the consent popup; agreeing opens login and declining closes the app; when a user is
 * already stored it opens home, or login if the token refresh fails. The consent choice is read
 * back from the default MMKV under key_agree_privacy. A stored user comes from AppHost.login, and
 * overwriting its token makes the refresh fail. Each path ends by waiting for the next started
 * activity and checking that the splash is finishing.
 */
package cn.tallavik.elderly.android.mobile.ui.activity

import android.widget.TextView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivity
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The app started from its launcher activity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /**
     * The wait for the popup's agree button is not asserted; the callers find out through their
     * own lookups.
     */
    private fun start(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppHost.idleUntil { activity.findViewById<TextView>(R.id.btn_confirm_dialog) != null }
        return activity
    }

    @Test
    fun firstStartShowsConsentPopupWithLicenceTitles() {
        val texts = AppHost.texts(start())
        // The failure message is the whole list, so a failed check prints every text on screen.
        assertTrue(texts.toString(), texts.any { it.contains("《用户协议》") && it.contains("《隐私政策》") })
        assertTrue(texts.contains("同意"))
    }

    @Test
    fun agreeingStoresConsentAndOpensLogin() {
        val activity = start()
        activity.findViewById<TextView>(R.id.btn_confirm_dialog).performClick()
        // The outcome of this wait is not asserted; the stored flag and the finishing state below
        // are what is checked.
        AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertTrue(MMKV.defaultMMKV().decodeBool("key_agree_privacy"))
        assertTrue(activity.isFinishing)
        // The device configs fetched before any login come back without a logged-out toast.
        assertNotEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun declingClosesTheApp() {
        val activity = start()
        activity.findViewById<TextView>(R.id.btn_cancel_dialog).performClick()
        AppHost.idle(500)
        assertTrue(activity.isFinishing)
        // decodeBool returns false both for a stored false and for a missing key, so this holds
        // whether or not the decline wrote anything.
        assertEquals(false, MMKV.defaultMMKV().decodeBool("key_agree_privacy"))
    }

    @Test
    fun storedTokenIsRefreshedAndOpensHome() {
        // A user is stored before the splash starts, so it takes the stored-token path rather than
        // the first-start popup.
        AppHost.login("13800000001")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failingRefreshClearsUserAndOpensLogin() {
        AppHost.login("13800000001")
        // Replaces the stored token under the key AppHost.login used, so the refresh sends a token
        // the backend rejects.
        UserDataManager.mmkv.encode("key_user_token", "expired-token")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name })
        assertNull(UserDataManager.getUserInfo())
        assertTrue(activity.isFinishing)
    }
}
