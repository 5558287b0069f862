/*
 * Runs a new user through binding an unbound device. The test first scans the device's QR URL
 * through AppConfigModel and expects a reply asking for agreements. It then opens
 * DeviceNewAddActivity with that reply packed in a DeviceBindEvent. The agree button refuses until
 * both agreement links in the privacy text have returned a read result: the first through the real
 * AgreementPolicyActivity, the second as a prepared RESULT_OK intent. After agreeing, the page
 * waits for the device, closes, and the backend records the new user as admin.
 */
package cn.tallavik.elderly.android.mobile.ui.device.add

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.ui.privacy.AgreementPolicyActivity
import cn.tallavik.elderly.library.data.model.bean.DeviceBindEvent
import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

/** New-device bind: both agreements must be read before 同意 binds; then the page waits for the device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceNewAddActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun agreementsReadThenAgreeBindsTheDevice() {
        AppHost.login("13800000004")
        // The unbound device's QR code, scanned as home does: the reply asks for the agreements.
        val url = "twh://qr?type=RELATION_PASSIVE&device=20003&from=0&t=1"
        var reply: ScanQRCodeResult? = null
        // The callback's data is cast to ScanQRCodeResult; reply stays null until the asynchronous
        // call answers, hence the wait below.
        AppConfigModel().scanQRCode(url, null) { reply = it.data as ScanQRCodeResult? }
        assertTrue(AppHost.idleUntil { reply != null })
        // SYSTEM_AGREEMENT is the status this flow expects before the bind screen asks for the
        // agreements.
        assertEquals(MessageStatus.SYSTEM_AGREEMENT.code, reply!!.statusCode)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceNewAddActivity::class.java)
            .putExtra(DeviceNewAddActivity.KEY_BIND_DEVICE_EVENT, DeviceBindEvent(true, url, reply, reply!!.content))
        val activity = Robolectric.buildActivity(DeviceNewAddActivity::class.java, intent).setup().get()

        val agree = activity.findViewById<TextView>(R.id.tv_agree)
        agree.performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "请先点击阅读《设备绑定用户协议》和《设备绑定隐私政策》" })

        // Each document opens in AgreementPolicyActivity and comes back read.
        val content = activity.findViewById<TextView>(R.id.tv_privacy_content)
        // The two ClickableSpans are the two document links. Reading span 0 leaves only the
        // privacy policy unread, so index 0 is the user agreement and index 1 the privacy policy.
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        spans[0].onClick(content)
        val terms = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AgreementPolicyActivity::class.java.name, terms.intent.component!!.className)
        // Its read button is enabled only once the page has been scrolled to its end.
        val page = Robolectric.buildActivity(AgreementPolicyActivity::class.java, terms.intent).setup().get()
        val read = page.findViewById<TextView>(R.id.tv_already_read)
        assertFalse(read.isEnabled)
        // A one-pixel scroll is enough to enable the button in this environment.
        page.binding.webView.scrollTo(0, 1)
        assertTrue(read.isEnabled)
        read.performClick()
        // Robolectric does not pass results between activities, so the page's result code and
        // intent are handed to the bind screen by hand.
        shadowOf(activity).receiveResult(terms.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        agree.performClick()
        // With the user agreement read, the toast now names only the privacy policy.
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "请先点击阅读《设备绑定隐私政策》" })
        spans[1].onClick(content)
        val policy = shadowOf(activity).nextStartedActivityForResult
        // Returns RESULT_OK with the read flag set to true, without running the policy page.
        shadowOf(activity).receiveResult(policy.intent, Activity.RESULT_OK,
            Intent().putExtra(AgreementPolicyActivity.KEY_PARAMS_ACTION_READ_RESULT, true))

        agree.performClick()
        // Accepts either the waiting text or an already finishing page, since the device's
        // confirmation can arrive before that text is seen.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("等待设备确认中...") || activity.isFinishing })
        // The device (a stand-in host) confirms: 绑定成功 and the page closes.
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" })
        // After binding, the backend stores the logged-in account's user id as the device's admin.
        assertEquals("10004", BackendServer.state().device("20003").get("admin").asString)
    }
}
