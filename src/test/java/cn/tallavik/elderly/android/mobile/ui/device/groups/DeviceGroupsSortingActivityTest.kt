/*
 * Checks the group sorting screen of device 20001 as its admin. open() waits until the adapter
 * holds both groups, and order() reads the saved team order straight from BackendServer's JSON.
 * The drag test lays out the RecyclerView and calls the drag callback's hooks as a drag of the
 * second row onto the first would. It then expects the backend order to flip, RESULT_OK to be set
 * and a fresh screen to load the new order. The other test opens the title bar's create menu and
 * follows its first choice.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer

/** Sort groups: a drag saves the new order; the title button offers the create choices. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceGroupsSortingActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    private fun open(): DeviceGroupsSortingActivity {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(DeviceGroupsSortingActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { activity.groupAdapter.items.size == 2 })
        return activity
    }

    private fun order() = BackendServer.state().device("20001").getAsJsonArray("teams").map { it.asJsonObject.get("teamId").asString }

    @Test
    fun draggingAGroupSavesTheOrder() {
        val activity = open()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_my_groups)
        // Without an explicit measure and layout there are no view holders and
        // findViewHolderForAdapterPosition returns null; 1080x1920 holds both rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val from = rv.findViewHolderForAdapterPosition(1)!!
        val to = rv.findViewHolderForAdapterPosition(0)!!
        val drag = activity.quickDragAndSwipe
        // Calls the callback in ItemTouchHelper's order: select for drag, onMove to approve the
        // move, onMoved to apply it, clearView to end the drag.
        drag.onSelectedChanged(from, ItemTouchHelper.ACTION_STATE_DRAG)
        assert(drag.onMove(rv, from, to))
        // Moves from position 1 to target position 0, with zero x and y.
        drag.onMoved(rv, from, 1, to, 0, 0, 0)
        drag.clearView(rv, from)
        assertTrue(AppHost.idleUntil { order() == listOf("30002", "30001") })
        // The screen also sets RESULT_OK for whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // A new instance reloads from the backend, showing the order was saved and not only
        // changed in the adapter.
        val again = Robolectric.buildActivity(DeviceGroupsSortingActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { again.groupAdapter.items.map { it.teamId } == listOf("30002", "30001") })
    }

    @Test
    fun titleButtonOffersTheCreateChoices() {
        val activity = open()
        (activity.findViewById<ViewGroup>(R.id.toolbar)).getChildAt(2).performClick()
        AppHost.idle(300)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(2, dialog.listView.adapter.count)
        assertEquals("新建群组", dialog.listView.adapter.getItem(0))
        shadowOf(dialog.listView).performItemClick(0)
        AppHost.idle(300)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GroupCreateActivity::class.java.name, next.component!!.className)
        // The chosen item's text is passed on as the create screen's title extra.
        assertEquals("新建群组", next.getStringExtra("GroupCreateTitle"))
    }
}
