package cn.tallavik.elderly.android.mobile.ui.invite

import android.view.View
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.loginOnDevice
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** I1 invite hub: the admin sees the phone and scan entries, other members only the QR share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteMemberActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun adminOpensInviteByPhone() {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(InviteMemberActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_scan_invite_logo).visibility)
        activity.findViewById<View>(R.id.cl_phone_logo).performClick()
        AppHost.idle(300)
        assertEquals(PhoneNumberInviteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun memberSeesOnlyTheQrShare() {
        loginOnDevice("13800000002", "20001")
        val activity = Robolectric.buildActivity(InviteMemberActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_phone_logo).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_scan_invite_logo).visibility)
        activity.findViewById<View>(R.id.cl_qrcode_share).performClick()
        AppHost.idle(300)
        assertEquals("cn.tallavik.elderly.android.mobile.ui.device.DeviceQrcodeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
