/*
 * Exercises the device contacts screen as the admin of device 20001. open() logs in, builds the
 * activity and waits for DeviceViewModel's contacts LiveData, so every test starts from a loaded
 * list. memberPage and handBack run the EditMemberInfoActivity that the screen starts for result
 * and pass its result back by hand, because Robolectric does not deliver it. The tests check the
 * count, the main device card and the letter groups, then pull to refresh after editing
 * BackendServer's JSON. They also remove a relative from that relative's page, and set a remark on
 * the main device that must survive the reload.
 */
package cn.tallavik.elderly.android.mobile.ui.device.contacts

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.groups.MyDeviceGroupsActivity
import cn.tallavik.elderly.android.mobile.ui.device.loginOnDevice
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.android.mobile.ui.member.EditMemberInfoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/** Device contacts: count, main device card, letter groups, pull to refresh, groups entry; a member's page from a row or the card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceContactsActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    private fun open(): Pair<DeviceContactsActivity, DeviceViewModel> {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(DeviceContactsActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[DeviceViewModel::class.java]
        assertTrue(AppHost.idleUntil { vm.deviceContactsLiveData.value != null })
        // Extra idle after the LiveData fills, so rows bound from it are in the view tree when the
        // tests read texts.
        AppHost.idle(500)
        return activity to vm
    }

    /** The member page the contacts screen started for result, run as its own activity. */
    private fun memberPage(activity: DeviceContactsActivity): EditMemberInfoActivity {
        // Consumes the queued start; a second call with nothing else queued returns null, and
        // .intent would then throw.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(EditMemberInfoActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(EditMemberInfoActivity::class.java, started).setup().get()
    }

    /** Hands the finished member page's result back to the contacts screen. */
    private fun handBack(activity: DeviceContactsActivity, page: EditMemberInfoActivity) {
        // The result is final only once the page is finishing, so the wait comes before reading
        // it.
        assertTrue(AppHost.idleUntil { page.isFinishing })
        shadowOf(activity).receiveResult(page.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    @Test
    fun contactsAreGroupedByLetterAndRefreshed() {
        val (activity, vm) = open()
        val texts = AppHost.texts(activity)
        // Passing texts.toString() as the message prints every visible string when the check
        // fails.
        assertTrue(texts.toString(), texts.contains("全部亲友(3)"))
        assertTrue(texts.toString(), texts.contains("爷爷的通话机"))
        val model = vm.deviceContactsLiveData.value!!
        // Three contacts fall under two letters, L with one member and W with two; alphabet holds
        // one entry per group, in group order.
        assertEquals(listOf("L", "W"), model.alphabet)
        assertEquals(listOf("李阿姨"), model.groupList[0].members!!.map { it.nickname })
        // Sorted before comparing, because the order inside a letter group is not what this test
        // checks.
        assertEquals(listOf("王小明", "王小红"), model.groupList[1].members!!.map { it.nickname }.sorted())
        assertTrue(texts.toString(), texts.contains("李阿姨"))

        // Edits the backend's raw JSON directly, appending user 10004 to the device's second team,
        // so the refreshed total goes from 3 to 4.
        BackendServer.state().device("20001").getAsJsonArray("teams")[1].asJsonObject.getAsJsonArray("members").add(10004)
        // autoRefresh triggers the same reload a pull gesture would.
        activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        assertTrue(AppHost.idleUntil { vm.deviceContactsLiveData.value?.totalCount == 4 })
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("全部亲友(4)") })

        activity.findViewById<View>(R.id.cl_my_groups).performClick()
        assertEquals(MyDeviceGroupsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun tappingARelativeOpensTheirPageAndRemovingThemDropsThemFromTheList() {
        val (activity, _) = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_device_manager)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "王小红" }.performClick()
        val page = memberPage(activity)
        assertEquals("王小红", page.findViewById<TextView>(R.id.tv_mine_nickname).text.toString())
        page.findViewById<View>(R.id.tv_action_delete_member).performClick()
        AppHost.idle(300)
        // The confirm button is looked up from the window's decor view rather than from the
        // content layout.
        page.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        handBack(activity, page)
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("全部亲友(2)") })
        // Checked after the count has dropped, so the row is gone rather than still pending.
        assertFalse(AppHost.texts(activity).contains("王小红"))
    }

    @Test
    fun remarkSetOnTheMainDevicesPageSurvivesAReload() {
        val (activity, vm) = open()
        activity.findViewById<View>(R.id.csl_main_device).performClick()
        val page = memberPage(activity)
        AppHost.enterName(page, R.id.cl_member_remark_name, "爷爷")
        // Remarks live in the device's aliases object keyed by id; the main device's remark is
        // keyed by its own id, 20001.
        assertTrue(AppHost.idleUntil { BackendServer.state().device("20001").getAsJsonObject("aliases")?.get("20001")?.asString == "爷爷" })
        // Leaves through the title bar's back view, which is what lets handBack see the page
        // finishing.
        page.findViewById<com.hjq.bar.TitleBar>(R.id.toolbar).leftView.performClick()
        handBack(activity, page)
        assertTrue(AppHost.idleUntil { vm.deviceContactsLiveData.value?.mainMember?.alias == "爷爷" })
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("爷爷") })
    }
}
