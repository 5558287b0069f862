/*
 * Runs the screen of an ongoing audio/video call: a paged member list with a page indicator, top
 * and bottom bars that collapse on their own, an optional full-screen view of one member, and
 * popups for hanging up, being kicked out and busy calls. Call state comes from the view model's
 * LiveData (join, leave, remote camera and microphone, member info, latest channel) and from
 * EventBus signalling events, and is applied to the member adapter, the full-screen fragment and
 * the expand helper. Button actions are handed to ChatRoomCallActions objects picked by an integer
 * selector, and busy-call work to suspend functions outside the class. Shared state is the static
 * NERTCCallingDelegate.channelInfo, at most one pending bar-collapse job and at most one 15 s
 * calling timer.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import com.lxj.xpopup.XPopup
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.ChatRoomMemberAdapter
import cn.tallavik.elderly.android.mobile.adapter.OnMemberViewClickListener
import cn.tallavik.elderly.android.mobile.databinding.ActivityChatRoomBinding
import cn.tallavik.elderly.android.mobile.dialog.CallOnBusyPopupView
import cn.tallavik.elderly.android.mobile.dialog.FullScreenMemberFragment
import cn.tallavik.elderly.android.mobile.other.VolumeChangeReceiver
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import cn.tallavik.elderly.library.data.model.enums.CallState
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.im.event.IMAccountKickEvent
import cn.tallavik.elderly.library.im.event.SignallingCallEvent
import cn.tallavik.elderly.library.permission.PermissionUtils
import cn.tallavik.elderly.library.permission.R as PermissionR
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.activity.BaseChatRoomActivity
import cn.tallavik.elderly.library.ui.dialog.common.MobileDialogKit
import cn.tallavik.elderly.library.ui.ext.actionUp
import cn.tallavik.elderly.library.ui.ext.create
import cn.tallavik.elderly.library.ui.helper.BusyPopupManager
import cn.tallavik.elderly.library.ui.helper.ExpandHelper
import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.sqrt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatRoomActivity : BaseChatRoomActivity<ActivityChatRoomBinding>(R.layout.activity_chat_room) {

    companion object {
        fun launchIntent(context: Context, info: ChannelInfo?): Intent {
            return Intent(context, ChatRoomActivity::class.java).apply {
                // Stored under "key_channel_info".
                putExtra("key_channel_info", info)
            }
        }

        /**
         * Builds the same intent as launchIntent, with the channel under the extra key that
         * joinChannel later rewrites, and starts it from the given context.
         */
        fun start(context: Context, info: ChannelInfo?) {
            val intent = Intent(context, ChatRoomActivity::class.java).apply {
                putExtra("key_channel_info", info)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set on each double-click, and still holds the last fragment after it is removed;
     * exitFullScreenMember checks isAdded, not null, to know whether it is showing.
     */
    var fullScreenMemberFragment: FullScreenMemberFragment? = null

    private var memberAdapter: ChatRoomMemberAdapter? = null
    var inviteMemberFragment: GroupMemberListFragment? = null
    /**
     * Built on first use from helper selector 3 and cast, so the cast throws if that helper
     * returns another type; the base class gets it through getViewBridge.
     */
    val bridge: MobileMemberBridge by lazy { ChatRoomActivityLambda1(this, 3).invoke() as MobileMemberBridge }

    val expandHelper: ExpandHelper by lazy { ChatRoomActivityLambda1(this, 4).invoke() as ExpandHelper }

    /**
     * Every restart cancels the previous job first, so at most one delayed collapse is pending at
     * a time.
     */
    private var autoDismissBarJob: Job? = null
    var isEnableVideo = false
    /**
     * Registered in initView and unregistered in onDestroy; it stays null if initView never ran,
     * so the unregister is skipped.
     */
    private var volumeReceiver: VolumeChangeReceiver? = null

    var callOnBusyPopupView: CallOnBusyPopupView? = null
    /**
     * Keyed by channel id: a cancel-accept event dismisses the popup for that event's channel.
     */
    val popupManager: BusyPopupManager<CallOnBusyPopupView> by lazy { BusyPopupManager<CallOnBusyPopupView>() }

    //前台服务状态
    var isForegroundServiceStarted = false

    // 邀请按钮在没有缓存频道信息时先获取最新频道信息，拿到后再打开邀请页
    private var isAddMemberPending = false

    /**
     * Returns the MobileDialogKit object itself.
     */
    override fun getDialogHelper(): MobileDialogKit {
        return MobileDialogKit
    }

    override fun getViewBridge() = bridge

    override fun enableBackPressedCallback() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImmersionBar.with(this).titleBar(binding.topBar).init()
        autoDismissBarJob?.cancel()
        // The bars collapse 15 s after the screen opens unless a tap or double-click restarts the
        // timer.
        autoDismissBarJob = lifecycleScope.launch {
            startAutoDismissBottomBar(15000L)
        }

        binding.run {
            vm = viewModel

            // Runs after layout, so topBar.height is the measured height and not 0.
            topBar.post {
                // 延迟获取，等待视图布局完成，确保 getHeight 能获取到正确的高度
                expandHelper.initScreenSize(
                    root, topBar.height, bottomBar
                )
            }

            llSpeaker.click(200) { toggleSpeaker() }
            llAudio.click(200) { toggleAudio() }
            llVideo.click(200) { toggleVideo() }
            llOffLine.click { showEndCallPopUp() }
            ivCameraSwitch.click { switchCamera() }

            ivInviteAnother.click {
                // 获取所有邀请成员
                if (NERTCCallingDelegate.channelInfo == null) {
                    // Consumed by the latestChannelInfo observer, which then opens the invite page
                    // instead of handling the channel as a call update.
                    isAddMemberPending = true
                    viewModel.getLatestChannelInfo()
                } else {
                    gotoAddMember()
                }
            }
            // Inside binding.run, this is the binding, so helper selector 18 gets the binding.
            ivDurationLimitClose.click { ChatRoomActivityLambda18(0, this).invoke(null) }
        }

        volumeReceiver = VolumeChangeReceiver()
        // Listens for the platform's volume-changed broadcast.
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(volumeReceiver, filter)

    }

    override fun initViewModel() {
        super.initViewModel()
        // 首先注册 Fragment 结果监听器
        supportFragmentManager.setFragmentResultListener(
            RouteKey.REQUEST_KEY_NEW_CHANNEL_CALL, this
        ) { _, bundle ->
            // 接收返回的 Channel 对象
            val correlationId = bundle.getString(RouteKey.KEY_CORRELATION_ID)
            // A missing key reads as false, which takes the path that waits for an
            // existing-channel result.
            val callFinished = bundle.getBoolean(RouteKey.KEY_CALL_FINISHED, false)
            // 再向我后台发起邀请
            if (callFinished) {
                viewModel.invite(correlationId)
                return@setFragmentResultListener
            }
            // Registered only when the first result is not finished; it captures correlationId,
            // and FragmentManager replaces any listener already set for that key, so only the most
            // recent id is invited.
            supportFragmentManager.setFragmentResultListener(
                RouteKey.REQUEST_KEY_EXISTING_CHANNEL_CALL,
                this@ChatRoomActivity
            ) { _, _ ->
                viewModel.invite(correlationId)
            }
        }

        // 邀请页邀请成功的成员加入成员列表
        supportFragmentManager.setFragmentResultListener(
            GroupMemberListFragment.KEY_BUNDLE_MEMBER_INVITED, this, ChatRoomActivityLambda24(this)
        )

        // 设置 ChatRoomMemberAdapter
        // 设置 RecyclerView
        val recyclerView = binding.rvMember.getChildAt(0) as RecyclerView
        // With no item animator, adapter updates redraw in place instead of running change
        // animations.
        recyclerView.itemAnimator = null
        // oItemClick and observer are properties, so they are already set up when the activity is
        // built, before this runs.
        memberAdapter = ChatRoomMemberAdapter(binding.indicator, expandHelper, oItemClick)
        binding.rvMember.adapter = memberAdapter

        // 设置预加载页数
        binding.rvMember.offscreenPageLimit = 1

        // 设置指示器
        binding.indicator.setViewPager(binding.rvMember)

        viewModel.joinSuccess.observe(this) { joinUid ->
            // The engine reports only successful joins, with the local uid.
            joinUid?.let {
                // 显示本地成员并开启本地音视频
                ChatRoomCallActions(this, 0).invoke(joinUid)
                // 1v1 直接展开
                if ((channelInfo?.members?.size ?: 0) <= 2) {
                    expandHelper.isAlwaysExpand = true
                    expandHelper.toggleFullScreen(expandHelper.isAlwaysExpand)
                    // 开启定时器,如果 1v1 15s 内没通,直接结束通话
                    if (TokenInfoInstance.getCallState() != CallState.ON_CALL) {
                        startCallingTimer {
                            //未接通 15s 发取消
                            viewModel.cancelInvite()
                        }
                    }
                } else {
                    // 多人通话先缩起来
                    expandHelper.isAlwaysExpand = false
                    expandHelper.toggleFullScreen(expandHelper.isAlwaysExpand)
                }
            }
        }

        // Any leave stops the 1v1 timeout; passing true makes exitFullScreenMember only remove the
        // fragment, since the whole member list is refreshed right after.
        viewModel.memberLeave.observe(this) { rtcUid ->
            // 有成员离开房间,关闭定时器
            cancelTimer()
            exitFullScreenMember(rtcUid, true)
            memberAdapter?.remoteViewHolder?.updateGroupMemberInfo(
                bridge.getMemberAdapterData(), false
            )
        }

        // cameraOn is also the isNotifyAdapter flag: camera on only removes the full-screen
        // fragment, while camera off also refreshes that member's preview before the call below.
        viewModel.remoteCamera.observe(this) { (rtcUid, cameraOn) ->
            exitFullScreenMember(rtcUid, cameraOn)
            // 先关视频再卸载预览
            memberAdapter?.remoteViewHolder?.updateMemberVideo(rtcUid, cameraOn)
        }

        viewModel.remoteMicrophone.observe(this) { (callState, microphoneOn) ->
            memberAdapter?.remoteViewHolder?.updateMicrophoneState(callState, microphoneOn)
        }

        // A member's basic info changed: refresh every place that shows it.
        viewModel.groupMemberInfo.observe(this, ChatRoomCallActions(this, 12))

        viewModel.latestChannelInfo.observe(this) { channelInfo ->
            stashGroupMemberInfo(channelInfo)
            if (isAddMemberPending) {
                isAddMemberPending = false
                // 设置选中成员
                gotoAddMember()
            } else {
                // The channel synced after joining starts the call duration (and the free-time
                // countdown when limited).
                ChatRoomCallActions(this, 2).invoke(channelInfo)
            }
        }

        // Paired with the unregister in onDestroy; the observer rebuilds the indicator when pages
        // change at position 1.
        memberAdapter?.registerAdapterDataObserver(observer)
    }

    override fun isStatusBarDarkFont(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        memberAdapter?.unregisterAdapterDataObserver(observer)
        volumeReceiver?.let {
            unregisterReceiver(it)
        }
    }

    private val observer = object : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Example: inserting 2 pages at position 1 rebuilds the indicator with 3 dots; inserts
            // elsewhere leave it alone.
            if (positionStart == 1) { // 在开头插入元素或更新元素
                binding.indicator.create(itemCount + 1)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            // The indicator is rebuilt with the removed count as its size, and only for removals
            // that start at position 1.
            if (positionStart == 1) { // 在开头移除元素
                binding.indicator.create(itemCount)
            }
        }
    }

    private val oItemClick = object : OnMemberViewClickListener {
        override fun onSingleClick() {
            // 单击
            toggleFullScreen()
        }

        override fun onDoubleClick(view: SurfaceRenderLayout, bigMember: GroupMemberInfo?) {
            // 双击成员区域进入全屏成员展示
            supportFragmentManager.beginTransaction().apply {
                // Lets the FragmentManager reorder and optimise the replace within this
                // transaction.
                setReorderingAllowed(true)
                fullScreenMemberFragment = FullScreenMemberFragment().apply {
                    this.bigMember = bigMember
                }
                // The new fragment is stored before commit so exitFullScreenMember can later match
                // its bigMember by rtcUid.
                replace(R.id.fullScreenView, fullScreenMemberFragment!!)
                // 如果需要保持之前的Fragment在回退栈中
                addToBackStack(null)
                commit()
            }

            // A delay of 0 collapses the bars as soon as the coroutine runs, leaving the
            // full-screen member unobstructed.
            autoDismissBarJob?.cancel()
            autoDismissBarJob = lifecycleScope.launch {
                startAutoDismissBottomBar(0L)
            }
        }
    }

    override fun onGlobalEvent(): MessageEvent? = null

    /**
     * EventBus calls these subscribers on the main thread, so they can touch views and the adapter
     * directly.
     */
    override fun onMessageEvent(): MessageEvent = object :
        MessageEvent {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onIMKickOut(event: IMAccountKickEvent) {
            // IM被踢,SDK强制登出
            MobileDialogKit.showCountDownDialog(
                this@ChatRoomActivity,
                "您的账号已在其他设备登录,请重新登录"
            ) {
                leaveChatRoom()
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSignallingCallChanged(event: SignallingCallEvent) {
            // The checks run in a fixed order and each handled case returns: passive invite, room
            // closed, cancel accept, member leave, then invite rejected.
            if (event.isPassiveInvite()) {
                // Launched in lifecycleScope because the handler suspends; it is cancelled if the
                // activity is destroyed.
                lifecycleScope.launch {
                    event.signallingCallChanged(this@ChatRoomActivity)
                }
                return
            }

            if (event.isCloseRoom()) {
                leaveChatRoom()
                return
            }

            val netEvent = event.event
            if (event.isCancelAccept()) {
                popupManager.dismissPopup(netEvent?.channelInfo?.channelId)
                return
            }

            // 成员离开房间
            if (netEvent?.eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_LEAVE) {
                // operator accountId 是离开者的 account id
                val operatorAccountId = netEvent?.operatorAccountId
                // Members are matched by comparing uid as text with the signalling account id; no
                // match leaves the list unchanged.
                val leaveMember =
                    memberAdapter?.remoteViewHolder?.adapter?.items
                        ?.firstOrNull { it.uid.toString() == operatorAccountId }
                // 找到离开的人,且不在通话中时移除
                if (leaveMember?.callState ?: null != CallState.ON_CALL && leaveMember != null) {
                    bridge.onMemberLeave(leaveMember.rtcUid)
                }
                return
            }

            // 被邀请的拒绝
            if (event.isRejectInvite()) {
                // inviteeAccountId 是被邀请者的 account id
                val inviteeAccountId = netEvent?.inviteeAccountId
                // A rejecting invitee is removed through the same bridge path used for a member
                // who leaves, keyed by rtcUid.
                val inviteeMember =
                    memberAdapter?.remoteViewHolder?.adapter?.items
                        ?.firstOrNull { it.uid.toString() == inviteeAccountId }
                inviteeMember?.let { bridge.onMemberLeave(it.rtcUid) }
                return
            }
        }
    }

    // 点击需要在权限申请里面做
    fun toggleAudio() {
        // The mic toggle, helper selector 2, is passed as the action argument together with
        // RECORD_AUDIO and its description text.
        PermissionUtils.checkPermission(
            this@ChatRoomActivity,
            getString(PermissionR.string.common_permission_description_audio),
            Manifest.permission.RECORD_AUDIO,
            action = {
                ChatRoomActivityLambda1(this@ChatRoomActivity, 2).invoke()
            })
    }

    // 延迟指定时间后自动收起操作栏
    private suspend fun startAutoDismissBottomBar(delayMillis: Long) {
        // If the job is cancelled during the delay, delay throws CancellationException and the
        // bars are not collapsed.
        delay(delayMillis)
        expandHelper.toggleFullScreen(true)
    }

    fun exitFullScreenMember(rtcUid: Int?, isNotifyAdapter: Boolean) {
        // 全屏成员增加了,且这个bigMember正好是那个成员的时候
        if (fullScreenMemberFragment?.isAdded != true) {
            // Only a full-screen fragment that is currently added, and whose bigMember has the
            // same rtcUid, is removed.
            return
        }
        if (fullScreenMemberFragment?.bigMember?.rtcUid != rtcUid) {
            return
        }
        // 退出全屏状态
        supportFragmentManager.beginTransaction().apply {
            // The field keeps its reference after removal, so bigMember can still be read for the
            // preview update below.
            fullScreenMemberFragment?.let { remove(it) }
            commit()
        }
        if (isNotifyAdapter) {
            return
        }
        // 更新预览
        memberAdapter?.let {
            // A null rtcUid skips the update; the flag is true only when a bigMember exists and
            // its video is not on, e.g. a member with video off gives true.
            it.remoteViewHolder?.updateMemberVideo(
                rtcUid ?: return@let,
                fullScreenMemberFragment?.bigMember != null
                        && fullScreenMemberFragment?.bigMember?.isVideoOn != true
            )
        }
    }

    fun toggleFullScreen() {
        // 根据当前全屏状态切换
        val ev = actionUp
        // Tap-versus-swipe detection runs only when actionUp returns an event; the bar hiding and
        // timer restart below run either way.
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    expandHelper.touchX = ev.x
                    expandHelper.touchY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // 累加按下后的移动轨迹长度,超过阈值视为滑动
                    var lastX = expandHelper.touchX
                    var lastY = expandHelper.touchY
                    var distance = 0f
                    // Sums the path through every historical point of pointer 0 from the last down
                    // position, e.g. (0,0) to (3,4) to (6,8) adds 5 + 5 = 10.
                    for (i in 0 until ev.historySize) {
                        val historicalX = ev.getHistoricalX(0, i)
                        val historicalY = ev.getHistoricalY(0, i)
                        val dx = historicalX - lastX
                        val dy = historicalY - lastY
                        distance += sqrt(dy * dy + dx * dx)
                        lastX = historicalX
                        lastY = historicalY
                    }
                    val dx = ev.getX(0) - lastX
                    val dy = ev.getY(0) - lastY
                    // The final step to the current point is added, and a total above 20 px counts
                    // as a swipe, so 10 + 5 = 15 is still a tap.
                    expandHelper.isMove = distance + sqrt(dy * dy + dx * dx) > 20
                }
                MotionEvent.ACTION_UP -> {
                    if (!expandHelper.isMove) {
                        // 表示不是滑动事件,只是点击事件，此时才切换状态
                        expandHelper.toggleFullScreen(!expandHelper.isNowFullScreen())
                    }
                    // The flag is cleared on up so the next gesture starts out as a tap.
                    if (expandHelper.isMove) {
                        expandHelper.isMove = false
                    }
                }
            }
        }
        // Each call hides the status bar and restarts the 15 s collapse countdown.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        autoDismissBarJob?.cancel()
        autoDismissBarJob = lifecycleScope.launch {
            startAutoDismissBottomBar(15000L)
        }
    }


    // region 通话操作（实现在 ChatRoomCallActions 与各协程文件中）
    /** 挂断前确认 */
    fun showEndCallPopUp() {
        // hostLifecycle ties the popup to this activity's lifecycle.
        XPopup.Builder(this).hostLifecycle(lifecycle).asCustom(ConfirmCenterPopupView(this).apply {
            contentText = "确定要结束通话吗？"
            // isManualLeave is set before leaveRoom, so it is already true while leaveRoom runs.
            onClickConfirm = {
                isManualLeave = true
                leaveRoom()
            }
        }).show()
    }

    fun toggleSpeaker() = ChatRoomCallActions(this, 3).invoke(null)

    fun toggleVideo() = ChatRoomCallActions(this, 5).invoke(null)

    fun switchCamera() = ChatRoomCallActions(this, 7).invoke(null)

    fun gotoAddMember() = ChatRoomCallActions(this, 8).invoke(null)

    /** 缓存最新的频道信息，邀请成员时使用 */
    fun stashGroupMemberInfo(channelInfo: ChannelInfo?) {
        // Written to a static field, which the invite button checks for null to decide whether it
        // must fetch the channel first.
        NERTCCallingDelegate.channelInfo = channelInfo
    }

    private var callingTimerJob: Job? = null

    /** 1v1 呼叫计时：15s 内未接通则执行 [onTimeout] */
    fun startCallingTimer(onTimeout: () -> Unit) {
        // Cancelling first keeps a single timer, so a repeated join does not fire cancelInvite
        // twice.
        callingTimerJob?.cancel()
        callingTimerJob = lifecycleScope.launch {
            delay(15000L)
            onTimeout()
        }
    }

    fun cancelTimer() {
        // Clearing the reference after cancelling lets startCallingTimer and later calls treat the
        // timer as not running.
        callingTimerJob?.cancel()
        callingTimerJob = null
    }

    /**
     * Parameter order differs between this wrapper and acceptBusyCall, and each passes its
     * arguments to its coroutine in a different order.
     */
    suspend fun declineBusyCall(callInfo: SignallingCallInfo, channelInfo: ChannelInfo) =
        showBusyCallDialogRejectCoroutine(callInfo, this, channelInfo)

    suspend fun acceptBusyCall(channelInfo: ChannelInfo, callInfo: SignallingCallInfo) =
        showBusyCallDialogLeaveCoroutine(this, channelInfo, callInfo)

    fun rejectLeftInvite(popup: CallOnBusyPopupView) {
        // Runs in lifecycleScope, so the rejection stops if the activity is destroyed first.
        lifecycleScope.launch { rejectLeftInviteCoroutine(popup) }
    }

    /** 加入新的频道（忙线时接听的来电） */
    fun joinChannel(channelInfo: ChannelInfo) {
        // onNewIntent 从 intent 读取频道，先换成新频道再加入
        intent = Intent(intent).putExtra("key_channel_info", channelInfo)
        // 房间信息、成员配置 are the new call's, as initViewModel takes them from the intent
        takeChannelInfo(channelInfo)
        // The intent must be replaced before this call, because onNewIntent reads the channel from
        // it; in the other order the old call would be joined again.
        onNewIntent(intent)
    }

    /**
     * Receiver extension so the event handler can call it as event.signallingCallChanged(activity)
     * inside a coroutine.
     */
    private suspend fun SignallingCallEvent.signallingCallChanged(activity: ChatRoomActivity) =
        onSignallingCallChangedCoroutine(this, activity)
    // endregion
}
