/*
 * Listener contract for channel events: remote users joining or leaving, their audio and video
 * state, volume reports, publish state, join success and local video changes. Every method is
 * marked @MainThread, so callers must deliver each callback on the main thread.
 */
package cn.tallavik.elderly.library.rtc.callback

import androidx.annotation.MainThread
import io.agora.rtc2.IRtcEngineEventHandler

interface ChannelEventCallBack {
    /**
     * 远端用户加入当前频道回调
     * @param uid 远端用户/主播 user id
     */
    @MainThread
    fun onUserJoined(uid: Int)

    /**
     * 远端用户离开当前频道回调
     * @param uid 远端用户/主播 user id
     */
    @MainThread
    fun onUserOffline(uid: Int)

    @MainThread
    fun onRemoteVideoStateChange(uid: Int, enabled: Boolean)


    @MainThread
    fun onRemoteAudioStateChange(uid: Int, muted: Boolean)


    /**
     * 音量提示回调
     * 该回调在本地用户开启音量提示后定时触发，报告频道内谁正在说话以及说话者的音量
     */
    @MainThread
    fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?)


    @MainThread
    fun onVideoPublishStateChange(uid: Int, published: Boolean)


    /**
     * Takes no uid, so the arguments alone don't say whose audio changed.
     */
    @MainThread
    fun onVAudioPublishStateChange(published: Boolean)

    /**
     * 成功加入频道
     * @param uid 频道内用户 ID
     */
    @MainThread
    fun onJoinChannelSuccess(uid: Int, channelName: String)

    /**
     * 本地视频流的状态发生改变时，会触发本回调
     */
    @MainThread
    fun onLocalVideoStateChanged()
}
