package cn.tallavik.elderly.android.mobile.ui.chat

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.call.ActiveCallWaitActivity
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivity
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.enums.CallState
import cn.tallavik.elderly.library.ui.service.ChatForegroundService
import com.google.gson.JsonObject
import io.agora.rtc2.RtcEngine
import org.junit.Assert.assertEquals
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
import java.time.Duration

/**
 * The in-call room after a voice call was answered: hang up, the room closed by others, remote tiles
 * following the room, the toggles, the timer and the free-time limit, and inviting more members.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomActivityTest {

    @Before
    fun backend() {
        AppHost.startBackend()
        // A room a previous test left open still holds the engine (one per process).
        RtcEngine.destroy()
    }

    private fun next(activity: android.app.Activity): Intent {
        var next: Intent? = null
        assertTrue(AppHost.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        return next!!
    }

    /** Another account's phone acting in the signalling room of team 30001 (join, accept, leave); the relay's code. */
    private fun signal(account: String, op: String, inviter: String? = null): Int {
        val r = BackendServer.state().relay.rooms().first { it.channelName == "30001" }
        return BackendServer.state().relay.signalAs(account, JsonObject().apply {
            addProperty("op", op); addProperty("channelId", r.channelId); addProperty("inviterAccountId", inviter)
        }).get("code").asInt
    }

    /**
     * Home → select [uid] → voice call (with no device, after the duration-limit warning) → the device
     * answers at once by its setting, a relative by joining and accepting from its phone → the room.
     */
    private fun room(uid: Long = 20001): ChatRoomActivity {
        BackendServer.state().device("20001").addProperty("audioConfig", "IMMEDIATELY")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        AppHost.login("13800000001")
        homeController = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val waitIntent = dial(uid)
        // Home goes to the background as the wait screen comes up.
        homeController.pause().stop()
        val wait = Robolectric.buildActivity(ActiveCallWaitActivity::class.java, waitIntent).setup().visible().get()
        if (uid != 20001L) {
            assertTrue(AppHost.idleUntil { BackendServer.state().relay.rooms().any { "10001" in it.members } })
            signal(uid.toString(), "join")
            // The wait screen sends its invites after it joined: accept once the invite is there.
            assertTrue(AppHost.idleUntil { signal(uid.toString(), "accept", "10001") == 200 })
        }
        val intent = next(wait)
        assertEquals(ChatRoomActivity::class.java.name, intent.component?.className)
        roomController = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().visible()
        return roomController.get()
    }

    /** On home: select [uid], voice call (confirming the duration-limit warning of a call without the device); the wait screen's intent. */
    private fun dial(uid: Long): Intent {
        val home = homeController.get()
        assertTrue(AppHost.idleUntil { home.currentFragment?.membersAdapter?.items?.any { it.uid == uid } == true })
        val fragment = home.currentFragment!!
        val position = fragment.membersAdapter.items.indexOfFirst { it.uid == uid }
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(
            cn.tallavik.elderly.android.mobile.R.id.rvFamilyGroup)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        home.binding.layoutHome.ivMicrophone.performClick()
        if (uid != 20001L) {
            assertTrue(AppHost.idleUntil { AppHost.findText(home.window.decorView, "无设备成员参加") != null })
            AppHost.findText(AppHost.findText(home.window.decorView, "无设备成员参加")!!.rootView, home.getString(R.string.common_confirm_text))!!.performClick()
        }
        return next(home)
    }

    private lateinit var homeController: org.robolectric.android.controller.ActivityController<HomeActivity>
    private lateinit var roomController: org.robolectric.android.controller.ActivityController<ChatRoomActivity>

    @Test
    fun hangingUpAfterConfirmLeavesTheRoom() {
        val activity = room()
        AppHost.idle(1500)
        activity.binding.llOffLine.performClick()
        assertTrue(AppHost.idleUntil { AppHost.findText(activity.window.decorView, "确定要结束通话吗？") != null })
        val popupRoot = AppHost.findText(activity.window.decorView, "确定要结束通话吗？")!!.rootView
        val confirm = AppHost.findText(popupRoot, activity.getString(cn.tallavik.elderly.android.mobile.R.string.common_confirm_text))!!
        confirm.performClick()
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        assertTrue(AppHost.idleUntil { BackendServer.state().relay.rooms().none { "10001" in it.members } })
    }

    /** The room closed by back or by the system, without hanging up, still leaves the call and releases the engine. */
    @Test
    fun roomDestroyedWithoutHangingUpLeavesTheCall() {
        val activity = room()
        AppHost.idle(1500)
        roomController.pause().stop().destroy()
        assertTrue(AppHost.idleUntil { BackendServer.state().relay.rooms().none { "10001" in it.members } })
        assertEquals(null, activity.call?.rtcEngine)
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

    @Test
    fun remoteTilesFollowTheMembersOfTheRoom() {
        val activity = room()
        // The device that answered has its tile beside the own one.
        assertTrue(AppHost.idleUntil { activity.bridge.memberUidList.keys == setOf(10001, 20001) })
        signal("10002", "join")
        assertTrue(AppHost.idleUntil { activity.bridge.memberUidList.keys == setOf(10001, 20001, 10002) })
        assertTrue(AppHost.idleUntil { activity.bridge.getMemberAdapterData().any { it.rtcUid == 10002 } })
        signal("10002", "leave")
        assertTrue(AppHost.idleUntil { activity.bridge.memberUidList.keys == setOf(10001, 20001) })
        assertTrue(activity.bridge.getMemberAdapterData().none { it.rtcUid == 10002 })
    }

    @Test
    fun togglesReachTheEngineAndTheTimerRuns() {
        val activity = room()
        // The labels under the buttons (the bars may be collapsed).
        val texts = { with(activity.binding) { listOf(llAudio, llSpeaker, llVideo).map { (it.getChildAt(1) as TextView).text.toString() } } }
        assertTrue(AppHost.idleUntil { texts() == listOf("麦克风已开", "扬声器已开", "摄像头已关") })
        // Mic and camera states come back from the engine's publish reports.
        activity.binding.llAudio.performClick()
        assertTrue(AppHost.idleUntil { texts()[0] == "麦克风已关" })
        activity.binding.llSpeaker.performClick()
        assertTrue(AppHost.idleUntil { texts()[1] == "扬声器已关" })
        // The speaker off mutes the others in the engine too.
        assertTrue(RtcEngine::class.java.getDeclaredField("allRemoteAudioMuted").apply { isAccessible = true }.getBoolean(activity.call!!.rtcEngine))
        activity.binding.llVideo.performClick()
        assertTrue(AppHost.idleUntil { texts()[2] == "摄像头已开" })
        activity.binding.llVideo.performClick()
        assertTrue(AppHost.idleUntil { texts()[2] == "摄像头已关" })
        val start = activity.binding.tvChatDuration.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(activity.binding.tvChatDuration.text.toString() > start)
    }

    @Test
    fun freeTimeLimitWarnsUnderAMinuteAndEndsTheCallAtZero() {
        // The device has used all but 90 s of its free call time today: a call without it is limited.
        BackendServer.state().device("20001").addProperty("freeUsedMs", 10 * 60_000 - 90_000)
        val activity = room(10002)
        assertTrue(AppHost.idleUntil { activity.viewModel.latestChannelInfo.value?.isDurationLimitChat() == true })
        // The banner counts whole minutes.
        assertTrue(AppHost.idleUntil { AppHost.findText(activity.window.decorView, "当前为1分钟限时通话") != null })
        assertTrue(AppHost.findText(activity.window.decorView, "通话剩余免费时长已不足1分钟") == null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35))
        assertTrue(AppHost.idleUntil { AppHost.findText(activity.window.decorView, "通话剩余免费时长已不足1分钟") != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(AppHost.idleUntil { AppHost.findText(activity.window.decorView, "已达免费时长上限，通话已经结束") != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        assertTrue(AppHost.idleUntil { BackendServer.state().relay.rooms().none { "10001" in it.members } })
    }

    /** A limited call uses free time until its room ends: the next call gets only what is left. */
    @Test
    fun freeTimeUsedRunsToTheEndOfTheCall() {
        BackendServer.state().device("20001").addProperty("freeUsedMs", 10 * 60_000 - 120_000)
        val activity = room(10002)
        assertTrue(AppHost.idleUntil { activity.viewModel.latestChannelInfo.value != null })
        val left = activity.viewModel.latestChannelInfo.value!!.availableDuration
        AppHost.idle(5000)
        activity.leaveRoom()
        assertTrue(AppHost.idleUntil { BackendServer.state().relay.rooms().isEmpty() })
        homeController.restart().resume()
        // Home has taken in the call's end before the next call.
        assertTrue(AppHost.idleUntil { homeController.get().binding.layoutHome.ivMicrophone.isShown })
        @Suppress("DEPRECATION")
        val next = dial(10002).getParcelableExtra<ChannelInfo>("key_call_channel_info")!!
        assertTrue("$left → ${next.availableDuration}", next.availableDuration <= left - 5000)
    }

    /** From a call with a relative, invite the device (over the limit first): it answers and joins the grid. */
    @Test
    fun invitingMoreMembersFromTheRoom() {
        BackendServer.state().device("20001").addProperty("maxCallMembers", 3)
        val activity = room(10002)
        assertTrue(AppHost.idleUntil { activity.bridge.memberUidList.keys == setOf(10001, 10002) })
        activity.binding.ivInviteAnother.performClick()
        assertTrue(AppHost.idleUntil { activity.inviteMemberFragment?.takeIf { it.isResumed }?.membersAdapter?.items?.size == 2 })
        val invite = activity.inviteMemberFragment!!
        val grid = invite.binding.rvFamilyGroup
        // The device and the relative already in the call: 2 + 2 > 3.
        for (i in 0..1) grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        invite.binding.btnInvite.performClick()
        assertEquals(activity.getString(R.string.text_max_call_member_member_tip, 3), ShadowToast.getTextOfLatestToast())
        grid.findViewHolderForAdapterPosition(invite.membersAdapter.items.indexOfFirst { it.uid == 10002L })!!.itemView.performClick()
        invite.binding.btnInvite.performClick()
        assertTrue(AppHost.idleUntil { !invite.isAdded })
        // Its tile shows at once as invited, and as on call once it answered.
        assertTrue(AppHost.idleUntil { activity.bridge.getMemberAdapterData().any { it.rtcUid == 20001 } })
        assertTrue(AppHost.idleUntil { activity.bridge.getMemberAdapterData().any { it.rtcUid == 20001 && it.callState == CallState.ON_CALL } })
        assertTrue("20001" in BackendServer.state().relay.rooms().first { it.channelName == "30001" }.members)
    }

    /**
     * A second call while in a call, from 奶奶的通话机 (named on the busy popup): 拒绝 rejects it; 挂断并接听
     * leaves this room (which then ends) and joins the other, whose data the room then reads: its party's tile
     * name, its channel synced, its group to invite from.
     */
    @Test
    fun secondCallWhileInACallIsRejectedOrTakenOver() {
        val activity = room()
        AppHost.idle(1500)
        val relay = BackendServer.state().relay
        fun answerBusyPopup(button: String) {
            BackendServer.placeCall(JsonObject().apply { addProperty("from", "20002"); addProperty("to", "10001") })
            assertTrue(AppHost.idleUntil { AppHost.findText(activity.window.decorView, button) != null })
            assertTrue(AppHost.findText(activity.window.decorView, "奶奶的通话机") != null)
            AppHost.findText(activity.window.decorView, button)!!.performClick()
            assertTrue(AppHost.idleUntil { AppHost.findText(activity.window.decorView, button) == null })
            AppHost.idle(1000)
        }
        answerBusyPopup("拒绝")
        // The invite is gone (a second reject finds nothing) and the call goes on.
        val first = relay.rooms().first { it.channelName == "30003" }
        assertEquals(404, relay.signalAs("10001", JsonObject().apply {
            addProperty("op", "reject"); addProperty("channelId", first.channelId); addProperty("inviterAccountId", "20002")
        }).get("code").asInt)
        assertTrue(!activity.isFinishing && "10001" in relay.rooms().first { it.channelName == "30001" }.members)
        relay.signalAs("20002", JsonObject().apply { addProperty("op", "close"); addProperty("channelId", first.channelId) })
        answerBusyPopup("挂断并接听")
        val second = relay.rooms().first { it.channelName == "30003" }
        assertTrue(AppHost.idleUntil { "10001" in second.members && relay.rooms().none { it.channelName == "30001" } })
        assertTrue(AppHost.idleUntil { activity.viewModel.latestChannelInfo.value?.channelId == second.channelId })
        assertTrue(AppHost.idleUntil { AppHost.findText(activity.window.decorView, "奶奶的通话机") != null })
        activity.binding.ivInviteAnother.performClick()
        assertTrue(AppHost.idleUntil { activity.inviteMemberFragment?.takeIf { it.isResumed }?.membersAdapter?.items?.map { it.uid }?.toSet() == setOf(20002L, 10002L) })
        val invite = activity.inviteMemberFragment!!
        invite.binding.rvFamilyGroup.findViewHolderForAdapterPosition(invite.membersAdapter.items.indexOfFirst { it.uid == 10002L })!!
            .itemView.performClick()
        invite.binding.btnInvite.performClick()
        // 王小红's invite is to the new call: she can answer it there.
        assertTrue(AppHost.idleUntil {
            relay.signalAs("10002", JsonObject().apply {
                addProperty("op", "reject"); addProperty("channelId", second.channelId); addProperty("inviterAccountId", "10001")
            }).get("code").asInt == 200
        })
        assertTrue(!activity.isFinishing)
    }

    /** A tap on the room shows/hides the bars, a double tap opens a tile full screen (and closes it); the call keeps ChatForegroundService running. */
    @Test
    fun tapsToggleTheBarsDoubleTapOpensAFullScreenTileAndTheServiceRunsDuringTheCall() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val activity = room()
        val service = ChatForegroundService::class.java.name
        assertTrue(AppHost.idleUntil { generateSequence { app.nextStartedService }.any { it.component?.className == service } })
        fun taps(view: View, count: Int) {
            AppHost.idle(400) // the bars ignore toggles less than 300 ms apart
            val t = SystemClock.uptimeMillis()
            for (i in 0 until count) for ((dt, action) in listOf(100L * i to MotionEvent.ACTION_DOWN, 100L * i + 50 to MotionEvent.ACTION_UP))
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 10f, 10f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        }
        val bars = { with(activity.binding) { topBar.visibility == View.VISIBLE && bottomBar.visibility == View.VISIBLE } }
        assertTrue(AppHost.idleUntil { !bars() })
        val bigView = activity.bridge.adapter!!.localViewHolder!!.binding.bigView
        taps(bigView, 1)
        assertTrue(bars())
        taps(bigView, 1)
        assertTrue(!bars())
        // With a third member the tiles show on the gallery page: a double tap opens one full screen.
        signal("10002", "join")
        assertTrue(AppHost.idleUntil { activity.bridge.adapter?.remoteViewHolder?.adapter?.items?.size == 3 })
        val remote = activity.bridge.adapter!!.remoteViewHolder!!
        val tile = remote.binding.rvRemoteMember.findViewHolderForAdapterPosition(remote.adapter.items.indexOfFirst { it.rtcUid == 20001 })!!
            .itemView.findViewById<View>(R.id.memberSurfaceView)
        taps(tile, 2)
        val full = activity.fullScreenMemberFragment!!
        assertTrue(full.isAdded && full.bigMember?.rtcUid == 20001)
        taps(full.binding.fullScreenVideo, 2)
        assertTrue(!full.isAdded)
        // The call ends: the service is stopped with the room (and not before).
        assertTrue(generateSequence { app.nextStoppedService }.none { it.component?.className == service })
        activity.leaveRoom()
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        roomController.pause().stop().destroy()
        assertTrue(generateSequence { app.nextStoppedService }.any { it.component?.className == service })
    }
}
