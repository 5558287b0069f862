package cn.tallavik.elderly.android.mobile.ui.call

import android.content.Intent
import android.os.Looper
import android.view.View
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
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
import java.time.Duration

/** An outgoing group call from home, the wait screen, and the room once a member accepts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActiveCallWaitActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /** Home after a login, with the members of [uids] selected in the member grid. */
    private fun homeWithSelected(vararg uids: Long): HomeActivity {
        AppHost.login("13800000001")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        assertTrue(AppHost.idleUntil { home.currentFragment?.membersAdapter?.items?.any { it.uid == uids[0] } == true })
        val fragment = home.currentFragment!!
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvFamilyGroup)
        for (uid in uids) {
            val position = fragment.membersAdapter.items.indexOfFirst { it.uid == uid }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        return home
    }

    /** The wait screen of a voice call from home to [uids], the device set never to answer. */
    private fun waitingCall(vararg uids: Long): ActiveCallWaitActivity {
        BackendServer.state().device("20001").addProperty("audioConfig", "NEVER")
        val home = homeWithSelected(*uids)
        home.binding.layoutHome.ivMicrophone.performClick()
        return Robolectric.buildActivity(ActiveCallWaitActivity::class.java, nextStarted(home)!!).setup().visible().get()
    }

    private fun nextStarted(activity: android.app.Activity): Intent? {
        var next: Intent? = null
        AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun voiceCallToDeviceWaitsThenEntersRoomWhenDeviceAnswers() {
        BackendServer.state().device("20001").addProperty("audioConfig", "IMMEDIATELY")
        val home = homeWithSelected(20001)
        home.binding.layoutHome.ivMicrophone.performClick()
        val wait = nextStarted(home)!!
        assertEquals(ActiveCallWaitActivity::class.java.name, wait.component?.className)
        val activity = Robolectric.buildActivity(ActiveCallWaitActivity::class.java, wait).setup().visible().get()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("爷爷的通话机") })
        // The device answers at once by its auto-answer setting: the caller goes to the room.
        val room = nextStarted(activity)
        assertEquals(ChatRoomActivity::class.java.name, room?.component?.className)
    }

    @Test
    fun hangingUpWhileWaitingCancelsInvitesAndClosesRoom() {
        // The device answers audio calls after 10 s by its seed setting: the caller hangs up first.
        val home = homeWithSelected(20001)
        home.binding.layoutHome.ivMicrophone.performClick()
        val activity = Robolectric.buildActivity(ActiveCallWaitActivity::class.java, nextStarted(home)!!).setup().visible().get()
        assertTrue(AppHost.idleUntil { BackendServer.state().relay.rooms().any { "10001" in it.members } })
        activity.binding.tvActionHandUp.performClick()
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        assertTrue(AppHost.idleUntil { BackendServer.state().relay.rooms().none { it.channelName == "30001" } })
    }

    @Test
    fun memberRejectingTheInviteIsGreyedOutOnTheWaitScreen() {
        val activity = waitingCall(20001, 10002)
        val relay = BackendServer.state().relay
        // 王小红 refuses from her phone once the invite reached her.
        assertTrue(AppHost.idleUntil {
            val room = relay.rooms().firstOrNull { it.channelName == "30001" } ?: return@idleUntil false
            relay.signalAs("10002", JsonObject().apply {
                addProperty("op", "reject"); addProperty("channelId", room.channelId); addProperty("inviterAccountId", "10001")
            }).get("code").asInt == 200
        })
        // Her tile gets the grey status cover; the device still rings.
        fun covered(uid: Long): Boolean? {
            val position = activity.activeCallMemberAdapter.items.indexOfFirst { it.uid == uid }
            return activity.binding.rvCallMembers.findViewHolderForAdapterPosition(position)
                ?.itemView?.findViewById<View>(R.id.cl_call_status)?.visibility?.let { it == View.VISIBLE }
        }
        assertTrue(AppHost.idleUntil { covered(10002) == true })
        assertTrue(covered(20001) == false && !activity.isFinishing)
    }

    @Test
    fun unansweredCallCountsDownToZeroAndKeepsWaiting() {
        val activity = waitingCall(20001)
        assertTrue(AppHost.idleUntil { activity.binding.currentCountDownTime != null })
        assertEquals("正在等待对方接受邀请…", activity.binding.tvCallTips.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // At 0 the screen only shows the cannot-connect tip: nothing hangs up, the invite stays open.
        assertEquals("0", activity.binding.tvAnswerCountDown.text.toString())
        assertEquals("对方暂时无法接通，请稍后再试", activity.binding.tvCallTips.text.toString())
        AppHost.idle(1000)
        assertTrue(!activity.isFinishing && BackendServer.state().relay.rooms().any { it.channelName == "30001" && "10001" in it.members })
    }

    @Test
    fun secondCallTakenOverWhileWaitingOpensItsOwnRoom() {
        val activity = waitingCall(20001)
        val relay = BackendServer.state().relay
        assertTrue(AppHost.idleUntil { relay.rooms().any { it.channelName == "30001" && "10001" in it.members } })
        // 奶奶的通话机 calls in: the busy popup's 挂断并接听 goes to that call's room, not to the cancelled one.
        BackendServer.placeCall(JsonObject().apply { addProperty("from", "20002"); addProperty("to", "10001") })
        assertTrue(AppHost.idleUntil { AppHost.findText(activity.window.decorView, "挂断并接听") != null })
        val incoming = relay.rooms().first { it.channelName == "30003" }
        AppHost.findText(activity.window.decorView, "挂断并接听")!!.performClick()
        val room = nextStarted(activity)!!
        assertEquals(ChatRoomActivity::class.java.name, room.component?.className)
        val info = room.getParcelableExtra("key_channel_info", cn.tallavik.elderly.library.data.model.bean.ChannelInfo::class.java)
        assertEquals(incoming.channelId, info?.channelId)
    }
}
