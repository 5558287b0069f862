/*
 * Tests the screen that lists a device's groups. It checks the rows and member counts, a row
 * opening its team chat, the empty state, and the ten-group limit, which both the backend and the
 * add entry enforce. The tests change the live backend state before or between screen starts, and
 * a new activity is opened each time to see the result. The layout helper forces a measure and
 * layout so that view holders can be read by position.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.loginOnDevice
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.GroupCreateViewModel
import com.google.gson.JsonArray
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
import standin.backend.BackendServer
import standin.im.TeamChatActivity

/** My groups: the device's groups with member counts or the empty state; the add entry and the backend keep the limit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyDeviceGroupsActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /**
     * Builds the activity through setup, so its first load starts at once. Callers poll for the
     * result.
     */
    private fun open() = Robolectric.buildActivity(MyDeviceGroupsActivity::class.java).setup().get()

    /**
     * Measuring and laying out at a fixed 1080×1920 makes the RecyclerView bind its visible
     * holders. Without this, findViewHolderForAdapterPosition can return null under Robolectric.
     */
    private fun layout(activity: MyDeviceGroupsActivity): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_my_groups)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * The !! throws when the position has not been laid out, for example a row below the
     * 1920-pixel height.
     */
    private fun row(activity: MyDeviceGroupsActivity, position: Int): View =
        layout(activity).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun listsGroupsWithCounts() {
        loginOnDevice("13800000001", "20001")
        val activity = open()
        // Both seeded group names must appear before rows are read, so the adapter is filled.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).containsAll(listOf("家人", "邻居")) })
        val first = row(activity, 0)
        assertEquals("家人", first.findViewById<TextView>(R.id.tv_name).text.toString())
        // The first group, 家人, shows a member count of 3 from the seed.
        assertEquals("3", first.findViewById<TextView>(R.id.tv_group_user_count).text.toString())
        // A group row opens its team chat.
        first.performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(TeamChatActivity::class.java.name, chat.component?.className)
        // The chat intent carries the group's team id, 30001, under TeamChatActivity.KEY_TEAM_ID.
        assertEquals("30001", chat.getStringExtra(TeamChatActivity.KEY_TEAM_ID))
    }

    @Test
    fun noGroupsShowsEmptyStateAndTheTenGroupLimitRefusesAnotherGroup() {
        // device is the backend's live JSON object, so changes to it take effect on the backend's
        // next response.
        val device = BackendServer.state().device("20002")
        val teams = device.getAsJsonArray("teams")
        // The real teams are kept in teams and an empty array replaces them before login, so the
        // screen loads no groups.
        device.add("teams", JsonArray())
        loginOnDevice("13800000002", "20002")
        val empty = open()
        assertTrue(AppHost.idleUntil { "暂无分组" in AppHost.texts(empty) })
        // The teams are restored only after the empty state has been seen. Restoring earlier could
        // let the first load see them.
        device.add("teams", teams)
        val vm = GroupCreateViewModel()
        for (i in 3..10) {
            // Clearing the value first makes idleUntil wait for this request's reply instead of
            // seeing the previous one.
            vm.groupHandleLiveData.value = null
            vm.requestCreateGroup("群$i", arrayOf("10001"))
            assertTrue(AppHost.idleUntil { vm.groupHandleLiveData.value != null })
        }
        // An eleventh create must fail with the limit message in errorTip.
        vm.requestCreateGroup("群11", arrayOf("10001"))
        assertTrue(AppHost.idleUntil { vm.errorTip.value == "群组最多支持创建10个" })
        val full = open()
        assertTrue(AppHost.idleUntil { full.groupAdapter.items.size == 10 })
        // With ten groups, the add icon shows the same limit toast and starts no activity.
        full.findViewById<View>(R.id.iv_group_add).performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "群组最多支持创建10个" })
        assertEquals(null, shadowOf(full).nextStartedActivity)
    }
}
