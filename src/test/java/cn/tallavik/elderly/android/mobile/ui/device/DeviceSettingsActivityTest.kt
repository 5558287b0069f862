/*
 * Holds the shared loginOnDevice helper used by the device, contacts and groups tests, and checks
 * the device settings hub. loginOnDevice logs in, fetches the device list through HomeViewModel
 * and writes the selected entry into MMKV under the current-device key. Screens opened afterwards
 * therefore see the backend's admin flag. The tests build DeviceSettingsActivity for the admin and
 * for a member and compare which rows are visible.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.view.View
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Logs in and makes [deviceUid] the current device the way the home screen does: from the
 * backend's device list (so the admin flag is the backend's), stored under the current-device key.
 */
internal fun loginOnDevice(phone: String, deviceUid: String) {
    AppHost.login(phone)
    val vm = HomeViewModel()
    // The selection below relies on the fetched list marking one entry isSelected; if none is
    // marked, first throws NoSuchElementException.
    vm.fetchDeviceList(deviceUid)
    // check throws IllegalStateException with this message when the wait fails, because this
    // helper runs outside any assertion.
    check(AppHost.idleUntil { vm.deviceListLiveData.value != null }) { "no device list" }
    // Stores the whole device object, not just its id, under key_user_current_device.
    UserDataManager.mmkv.encode("key_user_current_device", vm.deviceListLiveData.value!!.first { it.isSelected })
}

/** Device settings hub: the admin-only rows follow the backend's admin of the device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceSettingsActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun adminSeesManagerAndContactsRowsAndOpensDeviceInfo() {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(DeviceSettingsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_device_manager).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_device_contacts).visibility)
        activity.findViewById<View>(R.id.cl_device_info).performClick()
        // Lets the click's start of DeviceInfoActivity be recorded before it is checked.
        AppHost.idle(300)
        assertEquals(DeviceInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun memberDoesNotSeeAdminRows() {
        loginOnDevice("13800000002", "20001")
        val activity = Robolectric.buildActivity(DeviceSettingsActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_device_manager).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_device_contacts).visibility)
        // Not every row is admin-only: the upgrade check stays visible for a member.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_device_check_upgrade).visibility)
    }
}
