/*
 * Drives the factory-reset screen for device 20001 against BackendServer's in-memory state.
 * Opening the activity alone makes the app request a verify SMS, and the test reads that code back
 * from the backend state. The admin first enters a code that cannot match and must see the error
 * toast with the device still present. Then it enters the real code: the nav graph shows the
 * success fragment, the backend drops the device, and the locally stored current device is
 * cleared. A second test shows a member holding a valid code being refused, with the device kept.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.SendSmsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

/** Factory reset: SMS code to the user's phone, a wrong code refused, the right one resets. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceResetActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun wrongCodeIsRefusedThenRightCodeResetsTheDevice() {
        loginOnDevice("13800000001", "20001")
        // The reset screen gets the target device id from the key_device_id extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceResetActivity::class.java).putExtra("key_device_id", "20001")
        val activity = Robolectric.buildActivity(DeviceResetActivity::class.java, intent).setup().get()
        val state = BackendServer.state()
        // No button is pressed before this wait, so the SMS request comes from setting the screen
        // up.
        assertTrue(AppHost.idleUntil { state.lastSmsCode("13800000001", SendSmsType.VERIFY.type) != null })
        val code = state.lastSmsCode("13800000001", SendSmsType.VERIFY.type)
        val input = activity.findViewById<EditText>(R.id.et_verify_code)
        val reset = activity.findViewById<View>(R.id.tv_action_reset_device)

        // Picks a wrong code that differs from the real one whatever it is: a real 123456 makes it
        // type 654321, and anything else makes it type 123456.
        input.setText(if (code == "123456") "654321" else "123456")
        // Lets main-looper work queued by the text change run before the click.
        AppHost.idle(300)
        reset.performClick()
        // The device must still exist after the refusal, showing that a wrong code changes nothing
        // on the backend.
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertNotNull(state.device("20001"))

        input.setText(code)
        AppHost.idle(900)
        reset.performClick()
        // The success state is a destination of the screen's NavHostFragment, so the check reads
        // the NavController's label rather than a view.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_graph_reset_device) as NavHostFragment).navController
        assertTrue(AppHost.idleUntil { nav.currentDestination?.label == "ResetDeviceSuccessFragment" })
        assertNull(state.device("20001"))
        // Besides the backend deleting the device, the app clears its own cached current device.
        assertNull(UserDataManager.getCurrentDeviceInfo())
        AppHost.idle(300)
        activity.findViewById<View>(R.id.tv_action_confirm_reset_device).performClick()
        // nextStartedActivity reports the HomeActivity intent without running that activity.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun memberCannotResetTheDevice() {
        // Same device, but logged in as the account that the settings test treats as a plain
        // member.
        loginOnDevice("13800000002", "20001")
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceResetActivity::class.java).putExtra("key_device_id", "20001")
        val activity = Robolectric.buildActivity(DeviceResetActivity::class.java, intent).setup().get()
        val state = BackendServer.state()
        assertTrue(AppHost.idleUntil { state.lastSmsCode("13800000002", SendSmsType.VERIFY.type) != null })
        activity.findViewById<EditText>(R.id.et_verify_code).setText(state.lastSmsCode("13800000002", SendSmsType.VERIFY.type))
        AppHost.idle(300)
        activity.findViewById<View>(R.id.tv_action_reset_device).performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "只有管理员可以恢复出厂设置" })
        assertNotNull(state.device("20001"))
    }
}
