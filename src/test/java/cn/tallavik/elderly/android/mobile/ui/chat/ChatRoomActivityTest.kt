package cn.tallavik.elderly.android.mobile.ui.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.ui.call.ActiveCallWaitActivity
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivity
import com.google.gson.JsonObject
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

/** C4: the in-call room after the device answered a voice call: hang up, and the room closed by others. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    private fun next(activity: android.app.Activity): Intent {
        var next: Intent? = null
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        return next!!
    }

    /** Home → select the device → voice call → the device answers at once → the room. */
    private fun room(): ChatRoomActivity {
        BackendServer.state().device("20001").addProperty("audioConfig", "IMMEDIATELY")
        AppHost.login("13800000001")
        val homeController = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val home = homeController.get()
        assertTrue(AppHost.idleUntil { home.currentFragment?.membersAdapter?.items?.any { it.uid == 20001L } == true })
        val fragment = home.currentFragment!!
        val position = fragment.membersAdapter.items.indexOfFirst { it.uid == 20001L }
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(
            cn.tallavik.elderly.android.mobile.R.id.rvFamilyGroup)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        home.binding.layoutHome.ivMicrophone.performClick()
        val waitIntent = next(home)
        // Home goes to the background as the wait screen comes up.
        homeController.pause().stop()
        val wait = Robolectric.buildActivity(ActiveCallWaitActivity::class.java, waitIntent).setup().visible().get()
        val intent = next(wait)
        assertEquals(ChatRoomActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().visible().get()
    }

    private fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun hangingUpAfterConfirmLeavesTheRoom() {
        val activity = room()
        AppHost.idle(1500)
        activity.binding.llOffLine.performClick()
        assertTrue(AppHost.idleUntil { findText(activity.window.decorView, "确定要结束通话吗？") != null })
        val popupRoot = findText(activity.window.decorView, "确定要结束通话吗？")!!.rootView
        val confirm = findText(popupRoot, activity.getString(cn.tallavik.elderly.android.mobile.R.string.common_confirm_text))!!
        confirm.performClick()
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        assertTrue(AppHost.idleUntil { BackendServer.state().relay.rooms().none { "10001" in it.members } })
    }

    @Test
    fun roomClosedByOthersEndsTheCall() {
        val activity = room()
        AppHost.idle(1500)
        val r = BackendServer.state().relay.rooms().first { it.channelName == "30001" }
        BackendServer.state().relay.signalAs("20001", JsonObject().apply {
            addProperty("op", "close"); addProperty("channelId", r.channelId)
        })
        assertTrue(AppHost.idleUntil { activity.isFinishing })
    }
}
