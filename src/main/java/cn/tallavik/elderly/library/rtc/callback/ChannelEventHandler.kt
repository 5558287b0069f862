/*
 * Bridges the RTC engine's event callbacks to an optional ChannelEventCallBack, forwarding a
 * subset of them after moving each onto the main thread through one shared coroutine scope. Other
 * events, such as audio route changes, remote audio state, the first local frame and errors, are
 * only logged through StreamVideo.log. The uid received on joining is kept in localUid and reused
 * when reporting local video publish changes, so those reports carry a real uid only after the
 * join has been handled. Both constructor arguments may be null, and a null callBack turns every
 * forward into a no-op.
 */
package cn.tallavik.elderly.library.rtc.callback

import cn.tallavik.elderly.library.rtc.Call
import cn.tallavik.elderly.library.rtc.StreamVideo

import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ChannelEventHandler constructor(val call: Call?, val callBack: ChannelEventCallBack?) :
    IRtcEngineEventHandler() {

    /**
     * Listener code runs on the main dispatcher; the SupervisorJob keeps one failing child
     * coroutine from cancelling the scope and the launches that follow.
     */
    val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Stays -1 until the coroutine launched by onJoinChannelSuccess assigns the joined uid; it is
     * read and written only inside mainScope coroutines.
     */
    var localUid = -1


    override fun onAudioPublishStateChanged(channel: String?, oldState: Int, newState: Int, elapseSinceLastState: Int) {
        super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState)
        mainScope.launch {
            // Only the transition from 0 to 2 is dropped. For example, old 1 and new 2 passes this
            // test but falls into the empty else, so in practice only new states 3 and 1 reach the
            // listener, as false and true respectively.
            if (oldState != 0 || newState != 2) {
                when (newState) {
                    3 -> {
                        callBack?.onVAudioPublishStateChange(false)

                        StreamVideo.log("onAudioPublishStateChanged 打开音频")
                    }
                    1 -> {
                        StreamVideo.log("onAudioPublishStateChanged 关闭音频")
                        callBack?.onVAudioPublishStateChange(true)

                    }
                    else -> {
                    }
                }
            }

        }
    }

    override fun onVideoPublishStateChanged(
        source: Constants.VideoSourceType?,
        channel: String?,
        oldState: Int,
        newState: Int,
        elapseSinceLastState: Int
    ) {
        super.onVideoPublishStateChanged(source, channel, oldState, newState, elapseSinceLastState)
        mainScope.launch {
            StreamVideo.log("onVideoPublishStateChanged newState = $newState")
            // Same filter as the audio path, but the listener also receives localUid, which is
            // still -1 if the join coroutine has not run yet.
            if (oldState != 0 || newState != 2) {
                when (newState) {
                    3 -> {
                        StreamVideo.log("onVideoPublishStateChanged 打开视频")
                        callBack?.onVideoPublishStateChange(localUid, false)
                    }
                    1 -> {
                        StreamVideo.log("onVideoPublishStateChanged 关闭视频")
                        callBack?.onVideoPublishStateChange(localUid, true)
                    }
                    else -> {
                    }
                }
            }

        }
    }

    override fun onAudioRouteChanged(routing: Int) {
        super.onAudioRouteChanged(routing)
        StreamVideo.log("onAudioRouteChanged routing = $routing")
        // The speakerphone flag is read only when a call and its engine are present, and it is
        // logged inside the let block.
        val isSpeakerEnable = call?.let {
            val enabled = it.rtcEngine?.isSpeakerphoneEnabled
            StreamVideo.log("isSpeakerphoneEnabled $enabled")
        }
        StreamVideo.log("onAudioRouteChanged isSpeakerEnable = $isSpeakerEnable")
    }

    /**
     * Reports the volumes of speaking users.
     */
    override fun onAudioVolumeIndication(
        speakers: Array<out AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        super.onAudioVolumeIndication(speakers, totalVolume)
        mainScope.launch {
            // A null or empty speakers array is not forwarded, so the listener only ever receives
            // non-empty volume reports.
            if (!speakers.isNullOrEmpty()) {
                callBack?.onAudioVolumeIndication(speakers)
            }
        }
    }

    /**
     * 远程解码音频
     */
    override fun onRemoteAudioStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        StreamVideo.log("远端 音频 流状态发生改变回调 state = $state reason = $reason")
    }


    /**
     * 本地视频首帧回调
     */
    override fun onFirstLocalVideoFrame(
        source: Constants.VideoSourceType?,
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        super.onFirstLocalVideoFrame(source, width, height, elapsed)
        StreamVideo.log("onFirstLocalVideoFrame")

    }

    /**
     * 第一次加入成功回调
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        StreamVideo.log("onJoinChannelSuccess uid = $uid")
        mainScope.launch {
            // Set before the listener is notified, so code in the listener's onJoinChannelSuccess
            // that reads localUid already sees the new uid.
            localUid = uid
            callBack?.onJoinChannelSuccess(uid, channel)
        }
    }


    /**
     * 本地视频状态回调
     */
    override fun onLocalVideoStateChanged(
        source: Constants.VideoSourceType?,
        state: Int,
        reason: Int
    ) {
        super.onLocalVideoStateChanged(source, state, reason)
        StreamVideo.log("onLocalVideoStateChanged -> source: $source state: $state reason: $reason")
        mainScope.launch {
            when (reason) {
                8,
                15,
                -> {
                    callBack?.onLocalVideoStateChanged()
                }
                else -> {
                    callBack?.onLocalVideoStateChanged()
                }
            }
        }
    }

    /**
     * 离开channel
     */
    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        mainScope.launch {
        }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)
        StreamVideo.log("远端 音频 onUserMuteAudio muted = $muted")

        mainScope.launch {
            // The remote uid and the muted flag are forwarded unchanged, with true meaning the
            // remote audio is muted.
            callBack?.onRemoteAudioStateChange(uid, muted)
        }
    }

    /**
     * 远程加入回调
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        mainScope.launch {
            StreamVideo.log("onUserJoined uid = $uid elapsed = $elapsed")
            callBack?.onUserJoined(uid)
        }
    }

    /**
     * 远程 视频 暂停和恢复
     */
    override fun onRemoteVideoStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        StreamVideo.log("远端 视频 状态发生改变回调 state = $state")
        mainScope.launch {
            // State 2 is reported as false and state 0 as true; any other state sends nothing to
            // the listener.
            if (2 == state) {
                callBack?.onRemoteVideoStateChange(uid, false)
            } else if (state == 0) {
                callBack?.onRemoteVideoStateChange(uid, true)
            }
        }
    }

    /**
     * 远程离开回调
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        StreamVideo.log("onUserOffline uid = $uid")
        mainScope.launch {
            // Only the uid is forwarded; the reason code is neither logged nor passed on.
            callBack?.onUserOffline(uid)
        }
    }

    override fun onError(err: Int) {
        super.onError(err)
        StreamVideo.log("onError err = $err")
    }
}
