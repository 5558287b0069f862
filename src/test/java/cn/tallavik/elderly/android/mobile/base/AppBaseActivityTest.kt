/*
 * Checks how screens built on the app's base activity react to events raised by the local
 * BackendServer: a second login of the same IM account, a rejected token, a relayed custom
 * notification and a newly published app version. Before each test the backend is started. Each
 * test then logs in through AppHost.login, builds one screen with Robolectric, and sets off the
 * event over HTTP, the relay or a rewritten stored token. It then polls with AppHost.idleUntil
 * until the dialog, toast, banner or LoginActivity start appears. The login comes first so that
 * the screen begins with a stored user, which the logout checks then expect to be cleared.
 */
package cn.tallavik.elderly.android.mobile.base

import android.widget.TextView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.ui.device.groups.MyDeviceGroupsActivity
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.android.mobile.ui.mine.AboutUsActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.upgrade.manager.AppVersionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** Forced logout from any screen (IM kick, invalid token). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppBaseActivityTest {

    /**
     * Runs before every test, so each one talks to a backend that is already running.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun imKickShowsPopupAndLogsOut() {
        AppHost.login("13800000001")
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        AppHost.idle(500)
        // The logged-in user's IM account and token, posted below so the backend sees a second
        // login of that same account.
        val user = UserDataManager.getUserInfo()!!
        // The same IM account logs in elsewhere through the relay.
        val conn = URL(BackendServer.url() + "/im/login").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("""{"accountId":"${user.imAccId}","token":"${user.imToken}"}""".toByteArray()) }
        // A 200 only means the backend took the login; the kick reaches the app later, so the
        // texts are polled rather than read at once.
        assertEquals(200, conn.responseCode)
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("登录异常提示") })
        assertTrue(AppHost.texts(activity).contains("您的账号已在其他设备登录,请重新登录"))
        // The match is on the start of the text, so a label with more after it still matches; the
        // !! fails the test when no shown view matches.
        val confirm = findText(activity.window.decorView, "知道了")!!
        confirm.performClick()
        // After the start of LoginActivity is seen, the stored user must also be gone and this
        // screen must be finishing.
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name })
        assertNull(UserDataManager.getUserInfo())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun invalidTokenReplyToastsAndLogsOut() {
        AppHost.login("13800000001")
        // Overwrites the token that AppHost.login stored under the same MMKV key, so the screen's
        // next request carries a token the backend turns down.
        UserDataManager.mmkv.encode("key_user_token", "expired-token")
        // Building the screen is the only step before the wait, so the request that gets the
        // invalid-token reply comes from the screen itself.
        val activity = Robolectric.buildActivity(MyDeviceGroupsActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name })
        // getTextOfLatestToast gives only the newest toast, so this holds only if nothing else
        // toasted after the logout.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
        assertNull(UserDataManager.getUserInfo())
        assertTrue(activity.isFinishing)
    }

    /** A custom notification from the backend pops the banner on the current screen for 3 s. */
    @Test
    fun customNotificationShowsBannerForThreeSeconds() {
        AppHost.login("13800000001")
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        AppHost.idle(500)
        val state = BackendServer.state()
        // Relayed from account 10002 to account 10001; systemMessage builds the payload from a
        // type, a number, a title and a body.
        state.relay.sendCustomNotification("10002", "10001",
            state.systemMessage("VERIFY_ACTIVE_APPLY", 1, "新的申请", "李四申请加入设备"))
        // Waits up to 5000 ms for the banner body to appear among the screen's texts.
        assertTrue(AppHost.idleUntil(5000) { AppHost.texts(activity).contains("李四申请加入设备") })
        assertTrue(AppHost.texts(activity).contains("新的申请"))
        // 3500 ms is the 3 s banner time plus 500 ms of margin, so by then the body text must be
        // gone.
        AppHost.idle(3500)
        assertFalse(AppHost.texts(activity).contains("李四申请加入设备"))
    }

    /** A published version reaches the app as SYSTEM_VERSION_UPDATE; the newer file is downloaded. */
    @Test
    fun publishedVersionIsCheckedAndDownloaded() {
        AppHost.login("13800000001")
        Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        AppHost.idle(500)
        // Cleared first, so a downloadManager seen below can only come from this version check and
        // not from an earlier one.
        AppVersionManager.downloadManager = null
        val conn = URL(BackendServer.url() + "/standin/appVersion").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        // The version is expected to be newer than the app's own; the dialog title and the
        // downloaded file are both checked for this string.
        conn.outputStream.use { it.write("""{"appVersion":"2.0.0"}""".toByteArray()) }
        assertEquals(200, conn.responseCode)
        assertTrue(AppHost.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("发现新版本 2.0.0", shadowOf(dialog).title.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls until the download manager reports a downloaded file, then reads that file as
        // text.
        assertTrue(AppHost.idleUntil { AppVersionManager.downloadManager?.downloadedApk != null })
        assertTrue(AppVersionManager.downloadManager!!.downloadedApk!!.readText().contains("2.0.0"))
    }

    /**
     * Depth-first search from v that returns the first shown TextView whose text starts with text,
     * visiting children in index order; returns null when none matches.
     */
    private fun findText(v: android.view.View, text: String): android.view.View? {
        if (v is TextView && v.text.toString().startsWith(text) && v.isShown) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
