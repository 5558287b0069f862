/*
 * Walks DeregisterAccountActivity for account 13800000003. Opening the screen sends a VERIFY code,
 * which the test reads from backend state. A wrong code must show a toast and keep the user. The
 * right code must move the nav graph to its success destination, clear the stored user, and take
 * uid 10003 out of device 20001's teams.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

/** Deregister: the code goes to the user's phone, a wrong code is refused, the right one deregisters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeregisterAccountActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun wrongCodeIsRefusedThenTheRightCodeDeregisters() {
        AppHost.login("13800000003")
        val activity = Robolectric.buildActivity(DeregisterAccountActivity::class.java).setup().get()
        val state = BackendServer.state()
        // The screen sends the code as it opens, without a tap, so the test waits for the backend
        // to record it.
        assertTrue(AppHost.idleUntil { state.lastSmsCode("13800000003", SendSmsType.VERIFY.type) != null })
        val code = state.lastSmsCode("13800000003", SendSmsType.VERIFY.type)
        val input = activity.findViewById<EditText>(R.id.et_verify_code)
        val action = activity.findViewById<View>(R.id.tv_action_deregister_account)

        // Chooses a code that is sure to be wrong: 654321 if the real code is 123456, otherwise
        // 123456.
        input.setText(if (code == "123456") "654321" else "123456")
        AppHost.idle(300)
        action.performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertNotNull(UserDataManager.getUserInfo())

        input.setText(code)
        AppHost.idle(300)
        action.performClick()
        // The success step is a destination inside the screen's nav graph, not a new activity, so
        // it is read from the NavHostFragment.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_graph_deregister_account) as NavHostFragment).navController
        assertTrue(AppHost.idleUntil { nav.currentDestination?.label == "DeregisterAccountSuccessFragment" })
        assertNull(UserDataManager.getUserInfo())
        // Deregistering also removes the user from every team of device 20001.
        assertEquals(false, state.device("20001").getAsJsonArray("teams").toString().contains("10003"))
    }
}
