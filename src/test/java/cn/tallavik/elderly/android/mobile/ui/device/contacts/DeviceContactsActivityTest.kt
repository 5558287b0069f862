package cn.tallavik.elderly.android.mobile.ui.device.contacts

import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.groups.MyDeviceGroupsActivity
import cn.tallavik.elderly.android.mobile.ui.device.loginOnDevice
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/** D11 device contacts: count, main device card, letter groups, pull to refresh, groups entry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceContactsActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun contactsAreGroupedByLetterAndRefreshed() {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(DeviceContactsActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[DeviceViewModel::class.java]
        assertTrue(AppHost.idleUntil { vm.deviceContactsLiveData.value != null })
        AppHost.idle(500)
        val texts = AppHost.texts(activity)
        assertTrue(texts.toString(), texts.contains("全部亲友(3)"))
        assertTrue(texts.toString(), texts.contains("爷爷的通话机"))
        val model = vm.deviceContactsLiveData.value!!
        assertEquals(listOf("L", "W"), model.alphabet)
        assertEquals(listOf("李阿姨"), model.groupList[0].members!!.map { it.nickname })
        assertEquals(listOf("王小明", "王小红"), model.groupList[1].members!!.map { it.nickname }.sorted())
        assertTrue(texts.toString(), texts.contains("李阿姨"))

        BackendServer.state().device("20001").getAsJsonArray("teams")[1].asJsonObject.getAsJsonArray("members").add(10004)
        activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        assertTrue(AppHost.idleUntil { vm.deviceContactsLiveData.value?.totalCount == 4 })
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("全部亲友(4)") })

        activity.findViewById<View>(R.id.cl_my_groups).performClick()
        assertEquals(MyDeviceGroupsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
