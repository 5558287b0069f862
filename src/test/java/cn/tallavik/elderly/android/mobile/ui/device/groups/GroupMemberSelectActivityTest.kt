/*
 * Tests the admin-transfer screen under Robolectric against the in-process BackendServer. Each
 * test logs in on device 20001 and opens the screen in mode 300 through open, which waits until
 * the contacts have loaded. pick then clicks one contact row and the transfer action. The test
 * reads the device's admin id back from the backend to check whether the transfer happened.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

/** Transfer the admin role: single pick from the device contacts (handleType 300). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupMemberSelectActivityTest {

    /**
     * The backend restarts before every test, so each test begins from the seeded state even
     * though the tests change the admin.
     */
    @Before
    fun backend() = AppHost.startBackend()

    private fun open(): GroupMemberSelectActivity {
        // The arguments are an id of 0, an empty preselected list, false, and handleType 300, the
        // single-pick transfer mode named in the class comment.
        val intent = GroupMemberSelectActivity.launchIntent(RuntimeEnvironment.getApplication(), 0L, arrayListOf(), false, 300)
        val activity = Robolectric.buildActivity(GroupMemberSelectActivity::class.java, intent).setup().get()
        // Waiting for a known seeded contact means the RecyclerView rows exist before pick
        // searches them.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("李阿姨") })
        return activity
    }

    /**
     * Searches the view tree depth-first and matches only an exact, whole text.
     */
    private fun hasText(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })

    private fun pick(activity: GroupMemberSelectActivity, name: String) {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_contact_member)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { hasText(it, name) }.performClick()
        // The idle between the two clicks lets the selection settle before the transfer action
        // reads it.
        AppHost.idle(300)
        activity.findViewById<View>(R.id.tv_action_transfer_admin).performClick()
        AppHost.idle(300)
    }

    @Test
    fun adminHandsTheRoleToAnotherRelative() {
        loginOnDevice("13800000001", "20001")
        val activity = open()
        pick(activity, "李阿姨")
        // The confirm button belongs to a dialog, so it is looked up from the decor view rather
        // than the content view.
        activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        // The device's admin must now be the picked contact's user id, 10003.
        assertEquals(10003L, BackendServer.state().device("20001").get("admin").asLong)
        assertEquals("转让成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickingYourselfOnlyShowsTheToast() {
        loginOnDevice("13800000001", "20001")
        val activity = open()
        // Picks the logged-in user's own entry, so no confirmation dialog is clicked.
        pick(activity, "王小明")
        assertEquals("您已经是管理员", ShadowToast.getTextOfLatestToast())
        // The admin stays 10001, the logged-in user, so nothing was sent to the backend.
        assertEquals(10001L, BackendServer.state().device("20001").get("admin").asLong)
    }
}
