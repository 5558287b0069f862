/*
 * Exercises the waiting page that follows a phone invite, against the local backend started by
 * AppHost. Each test first invites account 13800000004 through InviteMemberViewModel and opens
 * InviteMemberResultActivity with the reply. Then the invited account answers its pending verify
 * message through the top-level answer function. The tests check the page and the backend's device
 * record for both answers.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import android.app.Activity
import android.content.Intent
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import com.google.gson.JsonObject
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
import standin.backend.BackendServer
import standin.backend.GroupRoutes

/** The invited account (13800000004) signs in and answers its verify message through POST message/receipt. */
internal fun answer(operation: String) {
    val body = JsonObject().apply {
        // Takes the newest pending verify message, so it must run after an invite has created one;
        // with nothing pending, last() throws.
        addProperty("msgId", GroupRoutes.PENDING.keys.last())
        addProperty("operation", operation)
    }
    // Posts as the invited account's own session, not as the admin logged in by the test.
    AppHost.post(AppHost.session("13800000004"), "message/receipt", body.toString())
}

/** After a phone invite the page waits until the invited account agrees or refuses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteMemberResultActivityTest {

    @Before
    fun backend() {
        AppHost.startBackend()
        AppHost.login("13800000001")
        // Stores device 20001 as the current device under the key the app reads, so the invite is
        // made for that device.
        UserDataManager.mmkv.encode("key_user_current_device", DeviceInfo("设备", "", "", 0, "", "20001", true))
    }

    /** Invites 13800000004 by phone and opens the waiting page with the reply, as PhoneNumberInviteActivity does. */
    private fun inviteAndWait(): InviteMemberResultActivity {
        val vm = InviteMemberViewModel()
        vm.inviteMember(InviteMemberBean().apply { user_phone = "13800000004" })
        // The invite call is asynchronous; waiting for memberInvite keeps the intent from carrying
        // null.
        assertTrue(AppHost.idleUntil { vm.memberInvite.value != null })
        val intent = Intent(RuntimeEnvironment.getApplication(), InviteMemberResultActivity::class.java)
            .putExtra("KEY_INVITE_INFO", vm.memberInvite.value)
            .putExtra("KEY_INVITE_TYPE", 0)
        val activity = Robolectric.buildActivity(InviteMemberResultActivity::class.java, intent).setup().get()
        // The waiting text must be on screen before any answer is sent, or the tests would not
        // prove the page waited.
        assertTrue(AppHost.texts(activity).contains("等待用户确认中..."))
        return activity
    }

    @Test
    fun agreeShowsAddedAndReturnsOk() {
        val activity = inviteAndWait()
        answer("AGREE")
        // Agreeing should close the page by itself with RESULT_OK, without any tap.
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // 10004 is the uid the backend pairs with 13800000004, as the confirmer check in
        // PhoneNumberInviteActivityTest also expects.
        assertTrue(BackendServer.state().device("20001").getAsJsonArray("users").map { it.asLong }.contains(10004L))
    }

    @Test
    fun refuseOffersRetryAndLeavesDeviceUnchanged() {
        val activity = inviteAndWait()
        answer("REFUSE")
        // On refusal the page stays open and shows the re-add option instead of finishing.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("重新添加") })
        assertTrue(!BackendServer.state().device("20001").toString().contains("10004"))
    }
}
