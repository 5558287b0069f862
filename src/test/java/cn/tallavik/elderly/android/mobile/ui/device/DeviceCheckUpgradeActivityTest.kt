/*
 * Drives the device upgrade check against the backend. The first test waits for the current
 * version to show, taps check, and waits for the dialog naming the newer version. It then
 * confirms, and expects the nav graph to reach the updating page and the server's device version
 * to change. The second test raises the server's version code and calls
 * DeviceViewModel.upgradeDevice directly, expecting a false result with a message instead of an
 * upgrade.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/** Device upgrade check: current version, a newer one found, confirm → updating page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceCheckUpgradeActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun newerVersionIsFoundAndConfirmedUpgradeStarts() {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(DeviceCheckUpgradeActivity::class.java).setup().get()
        // The current version must be on screen before the check is tapped, so the later text
        // comes from the check and not the first load.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).any { it.contains("1.3.0") } })
        activity.findViewById<View>(R.id.tv_action_check_upgrade).performClick()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("更新至版本：1.4.0") })
        activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        // The updating page is a nav destination inside the activity, so it is read from the
        // NavHostFragment's controller and not from started activities.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_graph_device_check_upgrade) as NavHostFragment).navController
        assertTrue(AppHost.idleUntil { nav.currentDestination?.label == "DeviceUpdatingFragment" })
        // The confirmation reaches the server: the device's stored version becomes the one the
        // dialog offered.
        assertTrue(AppHost.idleUntil { BackendServer.state().device("20001").get("versionName").asString == "1.4.0" })
    }

    @Test
    fun upToDateDeviceIsNotUpgradedAgain() {
        loginOnDevice("13800000001", "20001")
        // With the server's version code set to 140, the device counts as current and
        // upgradeDevice must refuse.
        BackendServer.state().device("20001").addProperty("versionCode", "140")
        var result: Pair<Boolean, String>? = null
        // first() takes the flow's first emission; the coroutine only runs as the main looper is
        // idled, hence the wait below.
        CoroutineScope(Dispatchers.Main).launch { result = DeviceViewModel.upgradeDevice().first() }
        assertTrue(AppHost.idleUntil { result != null })
        // The refusal comes back as a value with false and a message, not as an exception.
        assertEquals(Pair(false, "设备已是最新版本"), result)
    }
}
