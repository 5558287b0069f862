package cn.tallavik.elderly.android.mobile.ui.call

import android.content.Intent
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.ui.chat.ChatRoomActivity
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

/** An incoming call from the device opens the incoming call screen; accept or reject it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassiveCallWaitActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /** Home after a login, then device 20001 calls the user: the incoming call screen. */
    private fun incomingCall(): PassiveCallWaitActivity {
        AppHost.login("13800000001")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        AppHost.idle(1500)
        BackendServer.placeCall(JsonObject().apply { addProperty("from", "20001"); addProperty("to", "10001") })
        var next: Intent? = null
        assertTrue(AppHost.idleUntil { shadowOf(home).nextStartedActivity?.also { next = it } != null })
        assertEquals(PassiveCallWaitActivity::class.java.name, next!!.component?.className)
        val activity = Robolectric.buildActivity(PassiveCallWaitActivity::class.java, next).setup().visible().get()
        assertTrue(AppHost.idleUntil { "爷爷的通话机" in AppHost.texts(activity) })
        return activity
    }

    @Test
    fun acceptingIncomingCallOpensRoom() {
        val activity = incomingCall()
        activity.binding.tvActionAnswer.performClick()
        var next: Intent? = null
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        assertEquals(ChatRoomActivity::class.java.name, next!!.component?.className)
        // The screen joined the caller's room when it opened; accepting took up the invite.
        assertEquals(setOf("20001", "10001"), BackendServer.state().relay.rooms().first { it.channelName == "30001" }.members.keys)
    }

    @Test
    fun rejectingIncomingCallClosesScreenAndTellsCaller() {
        val activity = incomingCall()
        val room = BackendServer.state().relay.rooms().first { it.channelName == "30001" }
        activity.binding.tvActionHandUp.performClick()
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        // The invite is refused and the screen left the room: only the device was left in it, so its call ended.
        assertTrue(AppHost.idleUntil { BackendServer.state().relay.room(room.channelId) == null })
    }

    @Test
    fun callerHangingUpClosesScreen() {
        val activity = incomingCall()
        val relay = BackendServer.state().relay
        val room = relay.rooms().first { it.channelName == "30001" }
        assertTrue(AppHost.idleUntil { "10001" in room.members })
        // The device hangs up as the app's own wait screen does: it cancels its invite, then closes the room.
        fun signal(op: String) = relay.signalAs("20001", JsonObject().apply {
            addProperty("op", op); addProperty("channelId", room.channelId); addProperty("inviteeAccountId", "10001")
        }).get("code").asInt
        assertEquals(200, signal("cancel"))
        assertEquals(200, signal("close"))
        assertTrue(AppHost.idleUntil { activity.isFinishing })
    }
}
