/*
 * Runs one RTC audio/video call screen: it reads the channel info from the launching intent,
 * creates the RTC engine, joins the channel and tears everything down on leave. initView sets
 * `call` from the shared Call instance, then creates the engine, then joins, so each step finds
 * what the one before it stored. Engine events reach `channelEventCallBack`, which writes
 * view-model LiveData and tells the subclass's MobileMemberBridge about members, audio, video and
 * volume. Leaving first tells the group service, then leaves the channel, destroys the engine and
 * finishes. `isManualLeave` keeps onDestroy from running a second leave after the user or the
 * free-time handlers have already left.
 */
package cn.tallavik.elderly.library.ui.activity

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.chat.MobileMemberBridge
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.ChannelParams
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.rtc.Call
import cn.tallavik.elderly.library.rtc.StreamVideo
import cn.tallavik.elderly.library.rtc.callback.ChannelEventCallBack
import cn.tallavik.elderly.library.rtc.callback.ChannelEventHandler
import cn.tallavik.elderly.library.toolkit.ext.TextExUtils
import cn.tallavik.elderly.library.ui.dialog.common.MeetingSingleButtonPopupView
import cn.tallavik.elderly.library.ui.dialog.common.MobileDialogKit
import cn.tallavik.elderly.library.ui.service.ChatForegroundService
import cn.tallavik.elderly.library.ui.viewmodel.ChatRoomViewModel
import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout
import com.lxj.xpopup.XPopup
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 音视频聊天房间基类
 *
 * <p>桥接 [MobileMemberBridge] 接口，管理 RTC 引擎生命周期。
 */
abstract class BaseChatRoomActivity<VB : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BaseActivity<VB>(layoutId) {

    companion object

    /** 是否主动离开 */
    var isManualLeave = false

    /** 房间信息 */
    fun getChannelInfo(): ChannelInfo? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_channel_info", ChannelInfo::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("key_channel_info") as? ChannelInfo
        }

    /** Property form of [getChannelInfo] (the chat screen's helpers read it this way). */
    val channelInfo: ChannelInfo?
        @JvmName("channelInfo") get() = getChannelInfo()

    // Public for the chat screen's helpers; the JVM getter name keeps clear of getViewModel().
    @get:JvmName("chatRoomViewModel")
    val viewModel: ChatRoomViewModel by viewModels()

    fun getViewModel(): ChatRoomViewModel = viewModel

    /** 获取操作区的桥接实现 [MobileMemberBridge] */
    abstract fun getViewBridge(): MobileMemberBridge

    /** 获取对话框相关的能力 [MobileDialogKit] */
    abstract fun getDialogHelper(): MobileDialogKit

    /**
     * Main-thread scope on a SupervisorJob, so one failing child does not cancel its siblings;
     * onDestroy cancels it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Null until initView; joinChatRoom and leaveChatRoom do nothing while it is null.
     */
    var call: Call? = null
    /**
     * Stays 0 until onJoinChannelSuccess stores the uid the engine assigned; the local audio
     * callback reports against it.
     */
    var localUid = 0

    /**
     * Order matters: initialize reads `this.call`, and joinChatRoom needs the engine that
     * initialize stores on it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化 call reference
        this.call = Call.instance()
        // 初始化 rtcEngine
        initialize()
        // 加入语音房间
        joinChatRoom()
    }

    /** 房间信息、成员配置 of [it], on start and for a call switched to. */
    fun takeChannelInfo(it: ChannelInfo) {
        viewModel.apply {
            this.channelInfo = it
            // Keyed by rtcUid, so members sharing an rtcUid keep only the last; a null member list
            // leaves the map null.
            this.originMemberMap =
                it.members?.associateBy { member -> member.rtcUid }
        }
    }

    override fun initViewModel() {
        getChannelInfo()?.let { takeChannelInfo(it) }
        // 外放设置
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // On API 31+ the route is chosen through communication devices; older versions only switch
        // speakerphone off here, and onJoinChannelSuccess later turns the engine's speakerphone
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val devices = audioManager.availableCommunicationDevices
                // Every built-in speaker in the available list is set in turn, so the last one
                // listed stays selected.
                for (device in devices) {
                    if (device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                        audioManager.setCommunicationDevice(device)
                    }
                }
            }
        } else {
            audioManager.isSpeakerphoneOn = false
        }
        // 显示剩余免费时长
        getViewModel().showRemainSeconds.observe(this) {
            if (it) {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        MeetingSingleButtonPopupView(this)
                            .apply {
                                titleText = "温馨提示"
                                contentText = "通话剩余免费时长已不足1分钟"
                                if (TextExUtils.isNotNullOrEmpty("知道了")) {
                                    confirmText = "知道了"
                                }
                                onClickConfirm = {}
                            }
                    )
                    .show()
            }
        }
    }

    /** 初始化实例 */
    private fun initialize() {
        // A creation failure is logged and rethrown, so initView stops before joinChatRoom runs.
        try {
            // config 初始化
            val config = RtcEngineConfig().also {
                it.mContext = this
                it.mAppId = "YOUR_AGORA_APP_ID"
            }
            this.call?.rtcEngine = RtcEngine.create(config)
        } catch (e: Exception) {
            StreamVideo.log("initialize rtcEngine Exception = $e")
            throw RuntimeException("Check the error.")
        }
        // 实例化监听
        this.call?.let { call ->
            this.call?.rtcEngine?.let {
                call.channelEventHandler =
                    ChannelEventHandler(call, channelEventCallBack)
                it.addHandler(call.channelEventHandler)
            }
        }
    }

    /** 加入语音房间 */
    fun joinChatRoom() {
        // Returns quietly when the intent has no channel info or no rtc params.
        val params: ChannelParams = getChannelInfo()?.rtc
            ?: return
        call?.let { call ->
            call.run {
                val token = params.rtcToken
                val channelName = params.rtcChannelId
                val uid = params.rtcUid
                // 直播(1)
                val options = ChannelMediaOptions().also {
                    it.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
                    it.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
                    it.publishMicrophoneTrack = true
                    it.publishCameraTrack = true
                    it.autoSubscribeAudio = true
                    it.autoSubscribeVideo = true
                }
                StreamVideo.log("加入房间 channelName = $channelName rtcUid = $uid ")
                // Asks the engine for volume reports every 500 ms; these drive
                // onAudioVolumeIndication.
                rtcEngine?.enableAudioVolumeIndication(500, 3, false)
                rtcEngine?.joinChannel(token, channelName, uid, options)
            }
        }
    }

    /**
     * Created with the activity, before initialize hands it to ChannelEventHandler.
     */
    private val channelEventCallBack = object : ChannelEventCallBack {

        override fun onVideoPublishStateChange(uid: Int, isEnable: Boolean) {
            // `_camera` holds the inverse of the publish flag, so true means the camera is off;
            // `_microphone` below follows the same rule.
            getViewModel()._camera.value = isEnable.not()
            // 根据摄像头状态显示或隐藏视频窗口
            getViewBridge().onVideoChanged(uid, isEnable)
        }

        override fun onVAudioPublishStateChange(isEnable: Boolean) {
            getViewBridge().onAudioChanged(localUid, isEnable)
            getViewModel()._microphone.value = isEnable.not()
        }

        override fun onLocalVideoStateChanged() {
        }

        override fun onRemoteAudioStateChange(remoteUid: Int, muted: Boolean) {
            getViewBridge().onAudioChanged(remoteUid, muted)
            // The pair holds the inverted mute state, as does the remote camera pair below.
            getViewModel()._remoteMicrophone.value = remoteUid to muted.not()
        }

        override fun onRemoteVideoStateChange(remoteUid: Int, muted: Boolean) {
            getViewModel()._remoteCamera.value = remoteUid to muted.not()
        }

        // Each report is scaled and routed to the local holder or the matching remote member tile;
        // with no bridge adapter the report is dropped.
        override fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?) {
            if (speakers == null) {
                return
            }
            speakers.forEach {
                val uid = it.uid
                // Rescales the engine's 0–255 volume to 0–100 with integer division, e.g. 255
                // gives 100 and 128 gives 12800 / 255 = 50.
                val volume = (it.volume * 100) / 255
                val adapter = getViewBridge().adapter ?: return@forEach
                if (uid == 0) {
                    // uid 为 0 表示本地用户，使用频道内的本地 uid
                    val localHolder = adapter.localViewHolder ?: return@forEach
                    // Takes the uid held by the shared call's event handler rather than this
                    // activity's `localUid`; with no handler the local update is skipped.
                    Call.instance().channelEventHandler?.localUid?.let { selfUid ->
                        localHolder.updateMemberVolume(selfUid, volume)
                    }
                } else {
                    // A remote uid and its volume are also passed to the local holder before the
                    // remote tile is looked up.
                    adapter.localViewHolder?.updateMemberVolume(uid, volume)
                    adapter.remoteViewHolder?.let { remoteHolder ->
                        val memberAdapter = remoteHolder.adapter
                        val position = if (uid != 0) {
                            // A uid missing from the list gives -1, and a member scrolled off
                            // screen has no bound holder; in both cases the lookup returns null
                            // and the update stops there.
                            memberAdapter.items.indexOfFirst { member -> member.rtcUid == uid }
                        } else {
                            0
                        }
                        memberAdapter.recyclerView.findViewHolderForAdapterPosition(position)
                            ?.itemView
                            ?.findViewById<SurfaceRenderLayout>(R.id.memberSurfaceView)
                            ?.updateMemberVolume(volume)
                    }
                }
            }
        }

        // Besides storing the uid, this routes audio to the speakerphone by default and enables it
        // once the join has succeeded.
        override fun onJoinChannelSuccess(uid: Int, channel: String) {
            this@BaseChatRoomActivity.localUid = uid
            // joinSuccess carries the uid the engine assigned; the speaker flag starts as on.
            getViewModel()._joinSuccess.value = uid
            getViewModel()._speakerOn.value = true
            Call.instance().rtcEngine?.setDefaultAudioRoutetoSpeakerphone(true)
            Call.instance().rtcEngine?.setEnableSpeakerphone(true)
            StreamVideo.log("setEnableSpeakerphone")
        }

        override fun onUserJoined(uid: Int) {
            // The joining uid is resolved to a member through the view model before the bridge
            // adds it.
            val member: GroupMemberInfo = viewModel.queryMemberInfo(uid)
            getViewBridge().onMemberJoin(member)
        }

        override fun onUserOffline(uid: Int) {
            // The view model hears of the departure before the bridge removes the member's view.
            viewModel._memberLeave.value = uid
            getViewBridge().onMemberLeave(uid)
        }

    }

    /** 主动离开房间 */
    suspend fun leaveCallRoom() {
        // Channel and team ids come from the intent and may both be null when it carries no
        // channel info.
        withContext(Dispatchers.Main) {
            GroupCall.instance().leaveRoom(
                getChannelInfo()?.channelId,
                getChannelInfo()?.teamId
            )
        }
    }

    /** 离开 RTC 频道并释放引擎 */
    fun leaveChatRoom() {
        // Teardown order: leave the channel, stop preview, remove the handler while the reference
        // still exists, clear it and the engine, then destroy the engine and finish with
        // RESULT_OK.
        call?.leaveChannel()
        call?.apply {
            this.rtcEngine?.stopPreview()
            this.rtcEngine?.removeHandler(this.channelEventHandler)
            this.channelEventHandler = null
            this.rtcEngine = null
            RtcEngine.destroy()
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Callers set `isManualLeave` first, so the onDestroy that follows finish does not leave a
     * second time.
     */
    fun leaveRoom() {
        // The group leave completes before the RTC teardown and finish. Not on lifecycleScope:
        // onDestroy leaves through here after that scope is already cancelled.
        GlobalScope.launch(Dispatchers.Main) {
            leaveCallRoom()
            leaveChatRoom()
        }
    }

    override fun onDestroy() {
        // The foreground service is stopped whether or not the room was left manually.
        stopService(Intent(this, ChatForegroundService::class.java))
        // 未主动离开时离开房间
        if (isManualLeave.not()) {
            leaveRoom()
            // Set after starting the leave so a repeated onDestroy cannot start another.
            isManualLeave = true
        }
        // 取消异步事务
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Final, so subclasses cannot change this: a new intent makes the activity join again with the
     * params getChannelInfo reads.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        joinChatRoom()
    }

    final override fun onResume() {
        super.onResume()
        val mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 判断是否连接了耳机或蓝牙耳机
        val isWiredHeadsetOn = mAudioManager.isWiredHeadsetOn // 检查有线耳机是否插入
        val isSpeakerphoneOn = mAudioManager.isSpeakerphoneOn // 检查是否使用扬声器
        val isBluetoothScoOn = mAudioManager.isBluetoothScoOn // 检查是否使用蓝牙通信（SCO）通道
        val isBluetoothA2dpOn = mAudioManager.isBluetoothA2dpOn // 检查是否使用蓝牙A2DP音频通道
        // The speakerphone is forced only when no wired headset, speaker, Bluetooth SCO or A2DP
        // route is active, so a connected headset keeps its audio.
        if (!isWiredHeadsetOn && !isSpeakerphoneOn && !isBluetoothScoOn && !isBluetoothA2dpOn) {
            Call.instance().rtcEngine?.setDefaultAudioRoutetoSpeakerphone(true)
            Call.instance().rtcEngine?.setEnableSpeakerphone(true)
            StreamVideo.log("setEnableSpeakerphone")

        }
    }

}
