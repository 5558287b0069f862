/*
 * Dispatches chat room actions by the integer fixed at construction, so one callable type can
 * stand in for many lambdas handed out by the activity. Each branch reads or changes state on the
 * activity, its bridge, view model and RTC call, and casts the untyped argument to whatever that
 * branch expects. The join branch resets the bridge's member list and adapter before marking the
 * bridge joined. The duration branch starts the elapsed timer and an optional countdown. The
 * remaining branches toggle media, open or leave screens, and refresh member views.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.dialog.CallOnBusyPopupView
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.CallState
import cn.tallavik.elderly.library.data.model.enums.ChatCallType
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.im.EmptyCallback
import cn.tallavik.elderly.library.permission.PermissionUtils
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.CountDownUtil
import cn.tallavik.elderly.library.ui.activity.FreeTimeUsedUpHandler
import cn.tallavik.elderly.library.ui.activity.RemainSecondsUpdate
import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared callback for the chat room screen; [classId] selects which action runs.
 */
class ChatRoomCallActions(
    val activity: ChatRoomActivity,
    val classId: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // A wrong argument type for the chosen branch fails with a cast exception. Any number
        // above 11 falls through to the member-info refresh.
        when (classId) {
            0 -> {
                // Joined the channel: show the local member and start local media
                val isVideo = activity.channelInfo?.mediaType == ChatCallType.CALL_TYPE_VIDEO
                val isAudio = activity.channelInfo?.mediaType == ChatCallType.CALL_TYPE_AUDIO
                val bridge = activity.bridge
                // When the channel has no own member, every field read below is also null, so the
                // fallback member gets uid 0, rtcUid 0 and an empty avatar. The video and audio
                // flags are set only on this fallback, not on an existing member.
                val oneself = activity.channelInfo?.oneself ?: GroupMemberInfo().apply {
                    uid = activity.channelInfo?.oneself?.uid ?: 0L
                    rtcUid = activity.channelInfo?.oneself?.rtcUid ?: 0
                    nickname = activity.channelInfo?.oneself?.nickname ?: "未知名称"
                    avatar = activity.channelInfo?.oneself?.avatar ?: ""
                    userType = activity.channelInfo?.oneself?.userType ?: UserType.USER_DEFAULT
                    isVideoOn = isVideo
                    isAudioOn = isVideo || isAudio
                }
                val members = arrayListOf(oneself)
                // The uid map and adapter are cleared first so a rejoin starts from only the local
                // member.
                bridge.memberUidList.clear()
                if (bridge.adapter?.items?.isNotEmpty() == true) {
                    bridge.adapter?.submitList(emptyList())
                }
                val adapter = bridge.adapter
                if (adapter != null) {
                    val list = members.map {
                        it.callState = CallState.ON_CALL
                        it
                    }
                    // The local uid comes from the single local member, which also becomes adapter
                    // item 0.
                    bridge.localUid = list.first().rtcUid
                    bridge.memberUidList[bridge.localUid] = CallState.ON_CALL
                    adapter.add(0, list)
                }
                bridge.joined = true
                // Audio is toggled on both paths; video calls also ask for camera permission
                // first.
                if (activity.channelInfo?.mediaType == ChatCallType.CALL_TYPE_AUDIO) {
                    activity.toggleAudio()
                } else {
                    PermissionUtils.requestCamera(activity, ChatRoomActivityLambda1(activity, 1))
                    activity.toggleAudio()
                }
                // Channel info is synced only after the local state above is in place.
                activity.viewModel.syncChannelInfo(UserDataManager.getCurrentDeviceId())
            }
            1 -> {
                val popup = arg as CallOnBusyPopupView
                // In the lifecycle scope, the delayed dismiss is cancelled if the activity is
                // destroyed first. The popup stays disabled for the two seconds.
                activity.lifecycleScope.launch {
                    popup.isEnabled = false
                    delay(2000L)
                    popup.dismiss()
                }
            }
            2 -> {
                val info = arg as ChannelInfo
                val tvChatDuration = activity.binding.tvChatDuration
                // Without a duration limit the base is now, so the timer starts at zero.
                var base = SystemClock.elapsedRealtime()
                if (info.isDurationLimitChat()) {
                    val usedDuration = info.usedDuration
                    // Moving the base back by the used time makes the timer show it already
                    // elapsed; for example, usedDuration 90000 displays 01:30.
                    base = SystemClock.elapsedRealtime() - usedDuration
                    val availableDuration = info.availableDuration
                    S.log("countDown totalSeconds = $availableDuration")
                    // The available duration is divided by 1000 for whole seconds, so 300000
                    // counts down 300 seconds; remaining seconds and run-out are passed to the
                    // activity callbacks.
                    CountDownUtil(activity.scope).startCountDown(
                        availableDuration / 1000,
                        EmptyCallback(27),
                        RemainSecondsUpdate(activity),
                        FreeTimeUsedUpHandler(activity)
                    )
                }
                // The timer is stopped before the base changes, so a repeat call restarts it
                // cleanly.
                tvChatDuration.stop()
                tvChatDuration.base = base
                tvChatDuration.start()
            }
            3 -> {
                // The mute uses the value before the flip below: when the speaker flag is true,
                // all remote audio is muted and the flag becomes false.
                activity.call?.let { call ->
                    val speakerOn = activity.viewModel._speakerOn.value == true
                    call.rtcEngine?.muteAllRemoteAudioStreams(speakerOn)
                }
                val speaker = activity.viewModel._speakerOn
                // A null flag stays null, so the toggle does nothing until the value is set.
                speaker.value = speaker.value?.let { !it }
            }
            4 -> {
                activity.toggleAudio()
            }
            5 -> {
                PermissionUtils.requestCamera(activity, ChatRoomActivityLambda1(activity, 1))
            }
            6 -> {
                activity.leaveRoom()
            }
            7 -> {
                activity.call?.rtcEngine?.switchCamera()
            }
            8 -> {
                // Inviting is only offered for channels with a team id. Each call adds a new
                // fragment under the tag invite and replaces the activity's reference.
                if (activity.channelInfo?.teamId != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val fragment = GroupMemberListFragment()
                    activity.inviteMemberFragment = fragment
                    transaction.add(R.id.fragmentInvite, fragment, "invite")
                    transaction.commit()
                }
            }
            9 -> {
                // The argument may be null and is passed through with the flag true.
                activity.exitFullScreenMember(arg as Int?, true)
            }
            10 -> {
                // The pair is rtcUid and whether that member's video is muted.
                val pair = arg as Pair<Int, Boolean>
                val fragment = activity.fullScreenMemberFragment
                if (fragment != null && fragment.isAdded) {
                    val rtcUid = pair.first
                    val videoMuted = pair.second
                    val bigMember = fragment.bigMember
                    // While full screen is shown, only the enlarged member is updated; changes for
                    // other members are dropped here rather than passed to the bridge.
                    if (bigMember != null && rtcUid == bigMember.rtcUid) {
                        fragment.bigMember?.isVideoOn = !videoMuted
                        fragment.binding.fullScreenVideo.toggleMemberVideoView(fragment.bigMember)
                    }
                } else {
                    // Outside full screen the bridge applies the change to the grid.
                    activity.bridge.onVideoChanged(pair.first, pair.second)
                }
            }
            11 -> {
                // Audio changes only refresh the enlarged full-screen member. Nothing happens when
                // full screen is not shown.
                val pair = arg as Pair<Int, Boolean>
                val fragment = activity.fullScreenMemberFragment
                if (fragment != null && fragment.isAdded) {
                    val rtcUid = pair.first
                    val bigMember = fragment.bigMember
                    if (bigMember != null && rtcUid == bigMember.rtcUid) {
                        fragment.binding.fullScreenVideo.toggleMemberAudioStatus(fragment.bigMember)
                    }
                }
            }
            else -> {
                // A member's basic info changed: refresh every place that shows it
                val info = arg as GroupMemberInfo?
                if (info != null) {
                    val adapter = activity.bridge.adapter
                    if (adapter != null) {
                        // The local holder shows the changed member in either the big or the small
                        // view.
                        adapter.localViewHolder?.let { holder ->
                            if (holder.bigMember?.rtcUid == info.rtcUid) {
                                holder.binding.bigView.fillMemberBasicInfo(info)
                            } else if (holder.smallMember?.rtcUid == info.rtcUid) {
                                holder.binding.smallView.fillMemberBasicInfo(info)
                            }
                        }
                        adapter.remoteViewHolder?.let { holder ->
                            val remoteAdapter = holder.adapter
                            val index = remoteAdapter.items.indexOfFirst { it.rtcUid == info.rtcUid }
                            if (index >= 0) {
                                // A visible row is refreshed in place; a row that is not bound has
                                // only its data updated, so it shows the new info when bound.
                                val viewHolder = remoteAdapter.recyclerView.findViewHolderForAdapterPosition(index)
                                if (viewHolder != null) {
                                    viewHolder.itemView.findViewById<SurfaceRenderLayout>(R.id.memberSurfaceView)
                                        .fillMemberBasicInfo(info)
                                } else {
                                    // Here avatar and nickname are stored through toString, unlike
                                    // the direct copy below.
                                    val member = remoteAdapter.items[index]
                                    member.avatar = info.avatar.toString()
                                    member.nickname = info.nickname.toString()
                                }
                            }
                        }
                        // Adapter item 1 holds the remote member list; item 0 is the local list
                        // added on join.
                        val remoteMembers = adapter.items.getOrNull(1)
                        if (remoteMembers != null) {
                            val member = remoteMembers.firstOrNull { it.rtcUid == info.rtcUid }
                            if (member != null) {
                                member.avatar = info.avatar
                                member.nickname = info.nickname
                            }
                        }
                    }
                }
            }
        }
    }
}
