/*
 * Tests EditMemberInfoActivity opened on a GroupMemberInfo for device 20001, logged in as the
 * admin or as a plain member. The screen loads the member's phone from the backend, so each test
 * first waits for that number to show. The admin test then sets a remark, checks it on the
 * backend's device aliases and in the view, and removes the member through the confirm dialog. The
 * member test checks that deleting and remark editing are blocked and that the avatar and nickname
 * rows become editable only through the binding's isEditable.
 */
package cn.tallavik.elderly.android.mobile.ui.member

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.loginOnDevice
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/** Edit/remove a member: profile phone, remark by the admin, removal after confirm. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditMemberInfoActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /**
     * Passes only uid and nickname, so the phone on screen must come from the backend.
     */
    private fun open(uid: Long, nickname: String): EditMemberInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditMemberInfoActivity::class.java)
            .putExtra(EditMemberInfoActivity.KEY_MEMBER_INFO, GroupMemberInfo(uid = uid, nickname = nickname))
        return Robolectric.buildActivity(EditMemberInfoActivity::class.java, intent).setup().get()
    }

    /**
     * Reads fresh backend state on every call, so each assertion sees changes made after the
     * screen acted.
     */
    private fun device() = BackendServer.state().device("20001")

    @Test
    fun adminSetsRemarkAndRemovesTheMember() {
        loginOnDevice("13800000001", "20001")
        val activity = open(10002, "王小红")
        // Waits for the backend lookup that fills in the member's phone, 13800000002 for uid
        // 10002.
        assertTrue(AppHost.idleUntil { activity.findViewById<TextView>(R.id.tv_mine_phone_number).text.toString() == "13800000002" })

        AppHost.enterName(activity, R.id.cl_member_remark_name, "小红")
        // Remarks are stored per uid under the device's aliases; the safe calls keep the poll
        // false rather than throwing while no alias exists yet.
        assertTrue(AppHost.idleUntil { device().getAsJsonObject("aliases")?.get("10002")?.asString == "小红" })
        assertEquals("小红", activity.findViewById<TextView>(R.id.tv_member_remark_name).text.toString())

        activity.findViewById<View>(R.id.tv_action_delete_member).performClick()
        AppHost.idle(300)
        // The confirm text uses the nickname passed in the intent, not the new remark.
        assertEquals("确认删除成员 “王小红” ?", activity.window.decorView.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        // Matching the uid as text over the whole device record catches it in any list or in the
        // aliases.
        assertFalse(device().toString().contains("10002"))
    }

    @Test
    fun memberSeesNoDeleteAndCannotRemoveOthers() {
        loginOnDevice("13800000002", "20001")
        val activity = open(10003, "李阿姨")
        assertTrue(AppHost.idleUntil { activity.findViewById<TextView>(R.id.tv_mine_phone_number).text.toString() == "13800000003" })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_action_delete_member).visibility)
        activity.findViewById<View>(R.id.cl_member_remark_name).performClick()
        AppHost.idle(300)
        // Null means tapping the remark row as a non-admin opened no rename dialog.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("tag_fragment_modify_name"))
        // Avatar and nickname are not edited here: no arrows, a grey nickname; the binding's isEditable turns them on.
        val arrows = { listOf(R.id.iv_mine_avatar_right_arrow, R.id.iv_mine_nickname_right_arrow).map { activity.findViewById<View>(it).visibility } }
        assertEquals(listOf(View.GONE, View.GONE), arrows())
        // executePendingBindings applies the flag at once; otherwise the views would only change
        // on the next frame.
        activity.binding.setIsEditable(true)
        activity.binding.executePendingBindings()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), arrows())
        assertEquals(activity.getColor(R.color.color_333333), activity.findViewById<TextView>(R.id.tv_mine_nickname).currentTextColor)
    }
}
