/*
 * Covers creating and managing groups of device 20001 through the real screens, checking each
 * outcome in BackendServer's teams JSON. openFromMyGroups builds MyDeviceGroupsActivity and runs
 * the screen that a click starts for result. openManage follows a user's route from a group row
 * through TeamChatActivity to its group settings entry. pick drives GroupMemberSelectActivity from
 * the member grid's add or remove cell, and handBack returns each finished screen's result by
 * hand. The tests create a group, see bad input refused, invite, remove, rename and dissolve as
 * admin, and see a plain member refused.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.loginOnDevice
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
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import standin.im.TeamChatActivity

/**
 * Create a group and manage it, on the screens from my groups, with the real picker and name dialog.
 * The manage mode opens as a user reaches it: a group row opens the team chat, whose title bar has the group settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupCreateActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /**
     * Matches by name on each call, so a renamed team is found only by its new name, and null
     * comes back once the team is gone.
     */
    private fun team(name: String) = BackendServer.state().device("20001").getAsJsonArray("teams")
        .map { it.asJsonObject }.firstOrNull { it.get("teamName").asString == name }

    /**
     * Member ids as Longs in stored order; callers compare them with ordered lists.
     */
    private fun members(name: String) = team(name)!!.getAsJsonArray("members").map { it.asLong }

    /**
     * Forces a 1080x1920 measure and layout so the list binds view holders and has children to
     * click, since these activities are never drawn.
     */
    private fun rv(activity: Activity, id: Int): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(id)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * Depth-first search of a view tree for a TextView whose whole text equals text.
     */
    private fun hasText(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })

    /** My groups, then the screen its [click] starts for result, run as its own activity. */
    private fun openFromMyGroups(click: (MyDeviceGroupsActivity) -> Unit): Pair<MyDeviceGroupsActivity, GroupCreateActivity> {
        val groups = Robolectric.buildActivity(MyDeviceGroupsActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { groups.groupAdapter.items.isNotEmpty() })
        click(groups)
        // Runs the screen from the intent the click queued for result; if the click started
        // nothing, .intent throws.
        val create = Robolectric.buildActivity(GroupCreateActivity::class.java, shadowOf(groups).nextStartedActivityForResult.intent).setup().get()
        AppHost.idle(300)
        return groups to create
    }

    /** My groups → the row of [name] (its team chat) → the chat page's group settings entry. */
    private fun openManage(name: String): GroupCreateActivity {
        val groups = Robolectric.buildActivity(MyDeviceGroupsActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { groups.groupAdapter.items.isNotEmpty() })
        // An unknown name gives -1, findViewHolderForAdapterPosition(-1) returns null, and the !!
        // below then fails.
        val position = groups.groupAdapter.items.indexOfFirst { it.teamName == name }
        rv(groups, R.id.rv_my_groups).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The row starts the chat with a plain start, so nextStartedActivity carries the chat's
        // intent.
        val chat = Robolectric.buildActivity(TeamChatActivity::class.java, shadowOf(groups).nextStartedActivity).setup().get()
        assertTrue(AppHost.idleUntil { name in AppHost.texts(chat) })
        // Local recursive search for the first TextView reading 群设置 anywhere in the chat's window,
        // not only in its content layout.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "群设置") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(chat.window.decorView)!!.performClick()
        val create = Robolectric.buildActivity(GroupCreateActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        AppHost.idle(300)
        return create
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private fun handBack(caller: Activity, started: Activity) {
        assertTrue(AppHost.idleUntil { started.isFinishing })
        shadowOf(caller).receiveResult(started.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        // Lets work started by the delivered result run before the next step reads the caller.
        AppHost.idle(300)
    }

    /** Taps the add (100) or remove (200) cell, ticks [names] in the picker it starts, taps 完成 (confirming if asked), hands the result back. */
    private fun pick(create: GroupCreateActivity, handleType: Int, vararg names: String, confirm: String? = null) {
        val grid = rv(create, R.id.rv_group_member)
        // The grid ends with the add cell and then the remove cell, so add is at itemCount-2 and
        // remove at itemCount-1; three members plus two cells put add at 3 and remove at 4.
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - if (handleType == 100) 2 else 1)!!.itemView.performClick()
        val picker = Robolectric.buildActivity(GroupMemberSelectActivity::class.java, shadowOf(create).nextStartedActivityForResult.intent).setup().get()
        fun row(name: String) = rv(picker, R.id.rv_contact_member).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, name) } }
        // Waits until every wanted name has an attached row, since the picker fills its list after
        // setup.
        assertTrue(AppHost.idleUntil { names.all { row(it) != null } })
        for (name in names) row(name)!!.performClick()
        // The selected-count button is the 完成 action that ends the selection.
        picker.findViewById<View>(R.id.btn_member_selected_count).performClick()
        AppHost.idle(300)
        if (confirm != null) {
            // Callers pass confirm only where a dialog is expected, and its text is compared by
            // prefix.
            assertTrue(picker.window.decorView.findViewById<TextView>(R.id.tv_dialog_content).text.startsWith(confirm))
            picker.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        }
        handBack(create, picker)
    }

    private fun rename(create: GroupCreateActivity, name: String) =
        AppHost.enterName(create, R.id.tv_name_group_right_arrow, name, "tag_fragment_modify_group_name")

    /** The names under the member grid's cells, the add and remove cells at its end included. */
    private fun cellNames(create: GroupCreateActivity) = rv(create, R.id.rv_group_member).let { grid ->
        (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_member_name).text.toString() }
    }

    /** The names in the member grid, without the add and remove cells at its end. */
    private fun gridNames(create: GroupCreateActivity) = cellNames(create).dropLast(2)

    @Test
    fun createGroupWithTheDeviceAtTheHeadAndPickedMembers() {
        loginOnDevice("13800000001", "20001")
        val (groups, create) = openFromMyGroups { it.findViewById<View>(R.id.iv_group_add).performClick() }
        assertEquals("创建群组", create.findViewById<com.hjq.bar.TitleBar>(R.id.toolbar).title.toString())
        // A new group starts with the device itself as its only grid entry.
        assertEquals(listOf("爷爷的通话机"), gridNames(create))
        assertEquals(listOf("添加", "移除"), cellNames(create).takeLast(2))
        rename(create, "散步队")
        pick(create, 100, "李阿姨", "王小红")
        // Removing 王小红 right after adding her leaves only the device and 李阿姨, so removal also
        // works on picks that are not yet saved.
        pick(create, 200, "王小红")
        assertEquals(listOf("爷爷的通话机", "李阿姨"), gridNames(create))
        create.findViewById<View>(R.id.tv_action_group_create).performClick()
        handBack(groups, create)
        assertTrue(AppHost.idleUntil { groups.groupAdapter.items.any { it.teamName == "散步队" } })
        // The creating admin's id 10001 is stored with 李阿姨's 10003; the device shown at the head
        // of the grid is not in this list.
        assertEquals(listOf(10001L, 10003L), members("散步队"))
    }

    @Test
    fun unchangedDefaultNameAndDeviceOnlyGroupAreRefused() {
        loginOnDevice("13800000001", "20001")
        val (_, create) = openFromMyGroups { it.findViewById<View>(R.id.iv_group_add).performClick() }
        val action = create.findViewById<View>(R.id.tv_action_group_create)
        pick(create, 100, "李阿姨")
        action.performClick()
        // The unchanged default name is refused with the empty-name toast, even though a member
        // was picked.
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "群组名称不能为空" })
        rename(create, "散步队")
        pick(create, 200, "李阿姨")
        // With only the device left the button is disabled, yet performClick ignores enabled
        // state, so the click still reaches the device-only check.
        assertFalse(action.isEnabled)
        action.performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "临时提示: 群组不能只有设备" })
        assertFalse(create.isFinishing)
        // The device still has just its two existing teams, so nothing was created.
        assertEquals(2, BackendServer.state().device("20001").getAsJsonArray("teams").size())
    }

    @Test
    fun manageGroupInvitesKicksRenamesAndDissolves() {
        loginOnDevice("13800000001", "20001")
        val create = openManage("家人")
        assertEquals("家人", create.findViewById<TextView>(R.id.tv_name_group_right_arrow).text.toString())
        val title = create.findViewById<com.hjq.bar.TitleBar>(R.id.toolbar)
        // The title counts the stored member ids plus the device: after the add below, three ids
        // show as 群组设置(4).
        assertTrue(AppHost.idleUntil { title.title.toString() == "群组设置(3)" })

        pick(create, 100, "李阿姨")
        assertTrue(AppHost.idleUntil { title.title.toString() == "群组设置(4)" })
        assertEquals(listOf(10001L, 10002L, 10003L), members("家人"))
        // Removing from a saved group asks for confirmation before the picker returns.
        pick(create, 200, "王小红", confirm = "确认将该用户从本群组中移除")
        assertTrue(AppHost.idleUntil { title.title.toString() == "群组设置(3)" })
        assertEquals(listOf(10001L, 10003L), members("家人"))

        rename(create, "一家人")
        // In manage mode the rename reaches the backend directly, so the wait is on the stored
        // team name.
        assertTrue(AppHost.idleUntil { team("一家人") != null })
        assertEquals("一家人", create.findViewById<TextView>(R.id.tv_name_group_right_arrow).text.toString())

        // In manage mode this same button dissolves the group after a confirm dialog.
        create.findViewById<View>(R.id.tv_action_group_create).performClick()
        AppHost.idle(300)
        create.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        assertTrue(AppHost.idleUntil { create.isFinishing })
        assertNull(team("一家人"))
    }

    @Test
    fun memberWhoIsNeitherOwnerNorAdminCannotDissolve() {
        loginOnDevice("13800000002", "20001")
        val create = openManage("家人")
        create.findViewById<View>(R.id.tv_action_group_create).performClick()
        AppHost.idle(300)
        create.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        // The refusal shows only after confirming; the page stays open and the team is kept.
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "只有群主或设备管理员可以管理群组" })
        assertFalse(create.isFinishing)
        assertTrue(team("家人") != null)
    }
}
