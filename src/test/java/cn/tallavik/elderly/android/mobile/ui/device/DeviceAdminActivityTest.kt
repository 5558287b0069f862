/*
 * Checks the device admin screen against the backend. One test opens the screen, moves the admin
 * role to another account on the server, then pulls to refresh and checks the reloaded list. The
 * other test calls DeviceViewModel directly, for an account logged in on 20002 whose stored
 * current device is 20001, and expects no list to be published.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import androidx.lifecycle.ViewModelProvider
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/** Admin list with pull to refresh. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceAdminActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun adminListIsShownAndRefreshed() {
        loginOnDevice("13800000002", "20001")
        val activity = Robolectric.buildActivity(DeviceAdminActivity::class.java).setup().get()
        // The initial load must show the current admin's name before the server state is changed,
        // so the refresh below is what brings the new one in.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("王小明") })
        // The admin role moves on the server; a pull reloads the list.
        BackendServer.state().device("20001").addProperty("admin", 10002)
        // ViewModelProvider on the activity returns the instance kept in its ViewModelStore, so
        // this sees the same LiveData the screen fills.
        val vm = ViewModelProvider(activity)[DeviceViewModel::class.java]
        // autoRefresh runs the layout's refresh as a pull would, which is what reloads the list
        // from the server.
        activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        assertTrue(AppHost.idleUntil { vm.deviceAdminModelLiveData.value?.list?.firstOrNull()?.uid == 10002L })
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("王小红") })
        // Exactly one entry: the moved admin replaces the old one rather than being added beside
        // it.
        assertEquals(1, vm.deviceAdminModelLiveData.value!!.list.size)
    }

    @Test
    fun userOfAnotherDeviceIsRefused() {
        loginOnDevice("13800000004", "20002")
        val vm = DeviceViewModel()
        // Stores device 20001 as current while the login was for 20002, so the request is for a
        // device this account is not on.
        cn.tallavik.elderly.library.data.manager.UserDataManager.mmkv.encode("key_user_current_device",
            cn.tallavik.elderly.library.data.model.bean.DeviceInfo("设备", "", "MEMBER", 0, "", "20001", true))
        vm.getDeviceAdminList(null)
        AppHost.idle(1500)
        // After 1.5 s of idling the LiveData was never set: a refused request publishes nothing,
        // not even an empty list.
        assertEquals(null, vm.deviceAdminModelLiveData.value)
    }
}
