/*
 * Tests the invite hub under Robolectric against the in-process BackendServer. The device admin
 * sees the phone and scan entries, while a plain member sees only the QR share. For the admin, a
 * scanned personal code goes to a result screen that finishes once the invitee agrees. Each test
 * logs in on device 20001 and builds the activity fresh. The scan flow chains the hub, the scanner
 * and the result screen through the intents each one starts.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.loginOnDevice
import cn.tallavik.elderly.android.mobile.ui.activity.QRCodeScanActivity
import org.junit.Assert.assertEquals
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

/** Invite hub: the admin sees the phone and scan entries, other members only the QR share; scan to invite. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteMemberActivityTest {

    /**
     * A fresh backend for each test, because the scan test adds a user to device 20001.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun adminOpensInviteByPhone() {
        // The first account is the admin of device 20001.
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(InviteMemberActivity::class.java).setup().get()
        // The scan entry is visible only for the admin.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_scan_invite_logo).visibility)
        activity.findViewById<View>(R.id.cl_phone_logo).performClick()
        AppHost.idle(300)
        assertEquals(PhoneNumberInviteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun memberSeesOnlyTheQrShare() {
        // The second account is a member, so both admin entries are GONE.
        loginOnDevice("13800000002", "20001")
        val activity = Robolectric.buildActivity(InviteMemberActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_phone_logo).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_scan_invite_logo).visibility)
        activity.findViewById<View>(R.id.cl_qrcode_share).performClick()
        AppHost.idle(300)
        // The QR screen is matched by its class name as a string, not by a class reference.
        assertEquals("cn.tallavik.elderly.android.mobile.ui.device.DeviceQrcodeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun adminScansRelativesCodeAndWaitsUntilTheyAgree() {
        loginOnDevice("13800000001", "20001")
        // The camera permission is granted before the scan entry is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(InviteMemberActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.cl_scan_invite_logo).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(QRCodeScanActivity::class.java.name, started.component!!.className)
        // The camera (a stand-in) reads the personal code of account 13800000004 (user 10004 of the stand-in's data).
        Robolectric.buildActivity(QRCodeScanActivity::class.java, started).setup().get()
            .onScanResult("twh://qr?type=RELATION_ACTIVE&from=10004&t=${System.currentTimeMillis()}")
        // The scanner was given a RELATION_ACTIVE code for user 10004 with the current time. Home
        // then starts the result screen, captured here while polling.
        var next: Intent? = null
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        // The result screen is built from the captured intent, so it carries the scanned invitee.
        val result = Robolectric.buildActivity(InviteMemberResultActivity::class.java, next).setup().get()
        // The screen shows the waiting text and the invitee as name(phone).
        assertTrue(AppHost.texts(result).toString(), AppHost.texts(result).containsAll(listOf("等待设备管理员确认中...", "张叔叔(13800000004)")))
        answer("AGREE")
        // After the answer, the result screen finishes with a 添加成功 toast and RESULT_OK.
        assertTrue(AppHost.idleUntil { result.isFinishing })
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
        // The backend's users for device 20001 must now include 10004.
        assertTrue(BackendServer.state().device("20001").getAsJsonArray("users").map { it.asLong }.contains(10004L))
    }
}
