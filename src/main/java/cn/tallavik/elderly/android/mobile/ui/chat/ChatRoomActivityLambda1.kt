/*
 * Runs one of several chat-room actions on the shared ChatRoomActivity, picked by caseId when
 * invoked. Case 0 logs the user out, cases 1 and 2 sync the camera and microphone with the call's
 * RTC engine, and case 3 and every other id build helper objects. The action cases return Unit,
 * and the builder cases return the new object to the caller.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import android.content.Intent
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.rtc.StreamVideo
import cn.tallavik.elderly.library.toolkit.ActivityCollector
import cn.tallavik.elderly.library.ui.helper.AnimState
import cn.tallavik.elderly.library.ui.service.ChatForegroundService
import cn.tallavik.elderly.library.ui.helper.AnimationUtils
import cn.tallavik.elderly.library.ui.helper.ExpandHelper

// caseId selects which of the chat room's callbacks this instance runs.
class ChatRoomActivityLambda1(val activity: ChatRoomActivity, val caseId: Int) : () -> Any {

    /**
     * The return type is Any because some cases return a built helper and the action cases return
     * Unit.
     */
    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                // Leaves the room while this activity is still alive, then finishes every activity
                // ActivityCollector tracks, which can include this one.
                activity.leaveChatRoom()
                val activities = ActivityCollector.activities
                if (activities.isNotEmpty()) {
                    for (it in activities) {
                        it.finish()
                    }
                }
                // Stored user info is cleared before LoginActivity starts, with this activity as
                // its context, and this activity is finished last.
                UserDataManager.clearAllUserInfo()
                LoginActivity.start(activity)
                activity.finish()
                return Unit
            }
            1 -> {
                // The first call enables local video once and sets isEnableVideo even when there
                // is no call. Later calls only mute or unmute the stream.
                if (!activity.isEnableVideo) {
                    val call = activity.call
                    if (call != null) {
                        // If rtcEngine is null, res is null and the log shows "null".
                        val res = call.rtcEngine?.enableLocalVideo(true)
                        StreamVideo.log(" enableLocalVideo  res = $res")
                    }
                    activity.isEnableVideo = true
                } else {
                    val call = activity.call
                    if (call != null) {
                        // mute is true only when the _camera value is exactly true; a null or
                        // false value unmutes the stream.
                        val mute = activity.viewModel._camera.value == true
                        StreamVideo.log(" muteLocalVideoStream  mute = $mute")
                        call.rtcEngine?.muteLocalVideoStream(mute)
                    }
                }
                return Unit
            }
            2 -> {
                // Setting the flag before startService keeps later calls from starting
                // ChatForegroundService again while the flag stays true.
                if (!activity.isForegroundServiceStarted) {
                    activity.isForegroundServiceStarted = true
                    activity.startService(Intent(activity, ChatForegroundService::class.java))
                }
                val call = activity.call
                if (call != null) {
                    // The same rule as the camera: only an exact true value mutes audio, and null
                    // leaves it unmuted.
                    val mute = activity.viewModel._microphone.value == true
                    call.rtcEngine?.muteLocalAudioStream(mute)
                }
                return Unit
            }
            // Wraps the member RecyclerView from the activity's binding.
            3 -> return MobileMemberBridge(activity.binding.rvMember)
            else -> return ExpandHelper(
                mapOf(
                    activity.binding.topBar to AnimState(
                        AnimationUtils.AnimationState.STATE_SHOW_DOWN,
                        AnimationUtils.AnimationState.STATE_HIDDEN_DOWN
                    ),
                    activity.binding.indicator to AnimState(
                        if (activity.binding.indicator.visibility == 0) AnimationUtils.AnimationState.STATE_TRANSLATE_UP else AnimationUtils.AnimationState.STATE_NONE,
                        if (activity.binding.indicator.visibility == 0) AnimationUtils.AnimationState.STATE_TRANSLATE_BOTTOM else AnimationUtils.AnimationState.STATE_NONE
                    ),
                    activity.binding.bottomBar to AnimState(
                        AnimationUtils.AnimationState.STATE_SHOW_UP,
                        AnimationUtils.AnimationState.STATE_HIDDEN_UP
                    )
                )
            )
        }
    }
}
