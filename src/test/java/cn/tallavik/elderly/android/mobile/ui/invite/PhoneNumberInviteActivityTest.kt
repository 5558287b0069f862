/*
 * Drives PhoneNumberInviteActivity by typing a number and tapping confirm, then checks both the
 * screen and the backend's pending-message map. The success path expects the waiting page to start
 * with invite type 0 and one pending verify message for uid 10004. The refusal test sends three
 * invites in a row and expects a toast for each: a malformed number, an unregistered number, and
 * an invite from a non-admin. It then checks that none of them left a pending message.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import android.view.View
import android.widget.EditText
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.loginOnDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.GroupRoutes

/** Invite by phone: the admin enters a number; the invited account gets a verify message and the page waits. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneNumberInviteActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /**
     * Builds a fresh activity on every call, so earlier invites in the same test leave no typed
     * text behind.
     */
    private fun invite(phone: String): PhoneNumberInviteActivity {
        val activity = Robolectric.buildActivity(PhoneNumberInviteActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone_number).setText(phone)
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        return activity
    }

    @Test
    fun adminInvitesByPhoneAndWaitsForTheUser() {
        loginOnDevice("13800000001", "20001")
        val activity = invite("13800000004")
        // Waits only until the next activity is queued, then reads it with nextStartedActivity,
        // which also removes it from the queue.
        assertTrue(AppHost.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(InviteMemberResultActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("KEY_INVITE_TYPE", -1))
        // single() also checks that exactly one verify message was created for the one invite.
        val pending = GroupRoutes.PENDING.values.single()
        assertEquals("10004", pending.get("confirmer").asString)
        assertEquals("VERIFY_PASSIVE_APPLY", pending.getAsJsonObject("message").get("status").asString)
    }

    @Test
    fun malformedUnknownAndNonAdminInvitesAreRefused() {
        loginOnDevice("13800000001", "20001")
        // An empty number fails the format check in the client or the server before any lookup.
        invite("")
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "手机号格式不正确" })
        invite("13900000009")
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "该手机号尚未注册" })
        // Switches to a plain member on the same device, so the third refusal comes from the admin
        // check rather than from the number.
        loginOnDevice("13800000002", "20001")
        invite("13800000004")
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "只有设备管理员可以邀请成员" })
        // Checked last, so it covers all three refused attempts.
        assertTrue(GroupRoutes.PENDING.isEmpty())
    }
}
