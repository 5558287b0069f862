/*
 * Home screen that shows the user's current device, that device's groups as tabs over a ViewPager2
 * of member-list pages, and buttons for audio or video group calls. initView wires the click
 * handlers and the member-count result listener, logs into IM and checks for an upgrade.
 * initViewModel then observes HomeViewModel's device and group lists and fetches devices when
 * online. An EventBus subscriber object turns IM events into ViewModel requests, updates to the
 * current device cached in MMKV, and page refreshes. Code here reads fragmentList,
 * pagerAdapter.fragments and the tab views by the same index.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cn.tallavik.elderly.android.mobile.App
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.MyPagerAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityHomeBinding
import cn.tallavik.elderly.android.mobile.dialog.DeviceFamilyGroupPopupView
import cn.tallavik.elderly.android.mobile.dialog.DeviceSelectorPopupView
import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.ui.call.ActiveCallWaitActivity
import cn.tallavik.elderly.android.mobile.ui.call.PassiveCallWaitActivity
import cn.tallavik.elderly.android.mobile.ui.chat.ChatRoomActivity
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.DeviceConfigs
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.bean.MemberCallStatus
import cn.tallavik.elderly.library.data.model.enums.ChatCallType
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.enums.PlatformType
import cn.tallavik.elderly.library.data.model.enums.SigallingType
import cn.tallavik.elderly.library.data.model.enums.TeamAction
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.data.model.event.FriendRelationEvent
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.data.model.event.SystemNotificationEvent
import cn.tallavik.elderly.library.data.model.event.TeamInfo
import cn.tallavik.elderly.library.data.model.event.TeamInfoChangeEvent
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.im.IMKit
import cn.tallavik.elderly.library.im.event.SignallingCallEvent
import cn.tallavik.elderly.library.network.BuildConfig
import cn.tallavik.elderly.library.network.connection.MeetingSystemCallbacks
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import cn.tallavik.elderly.library.ui.ext.onDefaultResultActivity
import cn.tallavik.elderly.library.upgrade.manager.AppVersionManager
import com.hjq.shape.view.ShapeTextView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Inflates activity_home through ActivityHomeBinding, and the base class exposes it as binding.
 */
class HomeActivity : AppBaseActivity<ActivityHomeBinding>(R.layout.activity_home) {

    companion object {}

    /**
     * Registered in initViewModel and shut down in onDestroy; its isOnline decides whether the
     * first device fetch runs or the network-error layout is shown.
     */
    internal val netWorkObserver = MeetingSystemCallbacks()

    /**
     * One page per group; the group-list observer compares it index by index with incoming groups,
     * and event handlers use its index to find the matching tab.
     */
    internal val fragmentList: ArrayList<GroupMemberListFragment> = ArrayList()

    internal val homeViewModel by viewModels<HomeViewModel>()
    internal val deviceViewModel by viewModels<DeviceViewModel>()
    internal val appConfigViewModel by viewModels<AppConfigModel>()
    /**
     * Stays null until the pages are built, and currentFragment returns null meanwhile.
     */
    internal var pagerAdapter: MyPagerAdapter? = null
    /**
     * Kept so a profile update can push the edited device list into an open selector.
     */
    internal var deviceSwitchPopup: DeviceSelectorPopupView? = null
    /**
     * Its adapter is told the new position on every page change, so the popup follows swipes.
     */
    internal var myGroupSwitchPopup: DeviceFamilyGroupPopupView? = null

    /**
     * The trailing result lambda is empty, so results delivered to it trigger nothing here.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> = onDefaultResultActivity { }

    /**
     * Null whenever currentFragment is null, for example before the pager has pages.
     */
    val curTeamId: String?
        get() = this.currentFragment?.teamId

    val currentFragment: GroupMemberListFragment?
        get() {
            // With no adapter there is no page to resolve, so null is returned instead of reading
            // the pager.
            val adapter = pagerAdapter ?: return null
            val currentItem = binding.layoutHome.viewPager.currentItem
            if (currentItem < 0) {
                return null
            }
            // getOrNull covers an index past the list: currentItem 2 with two fragments gives null
            // rather than an exception.
            return adapter.fragments.getOrNull(currentItem) as GroupMemberListFragment?
        }

    internal var currentMemberSelectCount = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Pushes layoutTrail below the status bar and switches the status-bar icons to dark.
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.layoutTrail)
            .statusBarDarkFont(true)
            .init()
        // The ViewModel and lifecycle owner must be set for LiveData-bound views to update; the
        // included home layout gets the same ViewModel.
        binding.setVm(homeViewModel)
        binding.lifecycleOwner = this
        binding.ivMessage.click { onMessageCenterClick(binding.ivMessage) }//消息列表
        binding.ivDeviceAdd.click { onAddDeviceClick(binding.ivDeviceAdd) }//绑定新设备
        binding.ivAdd.click { onDeviceAddMenuClick(binding.ivAdd) }//添加设备/用户
        binding.ivSettings.click { onMineSettingsClick(binding.ivSettings) }//设置中心
        binding.ivMore.click { onDeviceSettingsClick(binding.ivMore) }//设备设置
        binding.btnRefresh.click { //刷新设备列表
            onNetworkRetryClick(binding.btnRefresh)
        }
        binding.layoutHome.setVm(homeViewModel)
        binding.layoutHome.tvCurrentDeviceTag.click { onDeviceInfoClick(binding.layoutHome.tvCurrentDeviceTag) }//设备详情
        binding.layoutHome.ivJoinNow.click { onJoinChatRoomClick(binding.layoutHome.ivJoinNow) }// 加入当前群组通话
        binding.layoutHome.tvUserName.click {//设备名称切换
            onUserNameClick(binding.layoutHome.tvUserName)
        }
        binding.layoutHome.ivAllGroup.click {//切换我的群组
            onAllGroupClick(binding.layoutHome.ivAllGroup)
        }
        binding.layoutHome.ivMicrophone.click {//语音呼叫
            enterChannel(ChatCallType.CALL_TYPE_AUDIO)
        }
        binding.layoutHome.ivCamera.click {//视频呼叫
            enterChannel(ChatCallType.CALL_TYPE_VIDEO)
        }
        //成员页上报已选人数与通话人数
        supportFragmentManager.setFragmentResultListener(GroupMemberListFragment.KEY_MEMBER_COUNT_RESULT, this, HomeActivityRefreshAndResultListener(this))
        // init IM,登录IM
        UserDataManager.getUserInfo()?.let { IMKit.login(it.imAccId, it.imToken) { } }
        // alertError = false, so a failed upgrade check is not shown to the user.
        AppVersionManager.checkAppUpgrade(
            activity = this,
            platformType = PlatformType.ANDROID,
            appCode = BuildConfig.APP_VERSION_CODE,
            alertError = false
        )
    }

    override fun initViewModel() {
        // Registered before isOnline is read at the end of this method.
        netWorkObserver.register(this)
        homeViewModel.deviceListLiveData.observe(this) { onDeviceListChanged(it) }
        homeViewModel.deviceGroupListLiveData.observe(this) {
            // Groups match the pages only when sizes are equal and every teamId matches by
            // position. Groups [A,B] against pages [A,C] trigger a rebuild, while [A,B] against
            // [A,B] only stops the loading indicator. return@forEachIndexed ends just the current
            // lambda call, but isEqu stays false, so the result is the same.
            var isEqu = true
            if (it.size != fragmentList.size) {
                isEqu = false
            } else {
                it.forEachIndexed { index, teamInfo ->
                    if (teamInfo.teamId != fragmentList[index].teamId) {
                        isEqu = false
                        return@forEachIndexed
                    }
                }
            }
            if (!isEqu) {
                // Tabs and pages are rebuilt from the groups.
                deviceGroupData(it.toMutableList())
            } else {
                stopLoading()
            }
        }
        // A null message falls back to the generic failure text.
        homeViewModel.errorTip.observe(this) { error ->
            onRequestError(error ?: "操作失败")
        }
        // 新绑定的设备：提示修改设备头像和名称
        homeViewModel.showUpdateDeviceInfoDialogLiveData.observe(this) { device ->
            onDeviceBound(device)
        }
        // 检测网络状态
        if (netWorkObserver.isOnline) {
            // Null means no particular friend to target, matching the other full refreshes in this
            // class.
            homeViewModel.fetchDeviceList(null)
        } else {
            binding.layoutNetworkError.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), so the observer lives through the whole activity.
        netWorkObserver.shutdown()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back presses go to S.doubleClick and are not passed to super.onKeyDown; every other
            // key takes the default path.
            S.doubleClick(this, event)
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 发起群组通话：优先使用已勾选成员，未勾选时使用当前群组全部成员
     */
    internal fun enterChannel(type: ChatCallType) {
        // Checked members win. With none checked, every member of the current page is used.
        val checkedMembers = currentFragment?.membersAdapter?.items?.filter { it.isChecked } ?: emptyList()
        val members = if (checkedMembers.isEmpty()) currentFragment?.membersAdapter?.items else checkedMembers
        // A call needs 1 to 8 members: 3 checked members proceed, while 9 checked, or no selection
        // in a 10-member group, fall through to the toast below.
        if (!members.isNullOrEmpty() && members.size in 1..8) {
            // With at least one device member, the call starts at once without the duration
            // warning.
            if (members.any { it.isDeviceType() }) {
                lifecycleScope.launch {
                    startCalling(members, type)
                }
                return
            }
            // 无设备成员时提示通话时长限制，确认后再发起
            val warning = getString(R.string.chat_duration_limit_warming)
            val spannable = SpannableString(warning)
            // The grey span starts at the text after the first line break. For "A\nB" the span
            // covers index 2 to 3; with no line break substringAfter returns the whole text, so
            // start is 0 and everything turns grey.
            val start = warning.indexOf(warning.substringAfter("\n"))
            spannable.setSpan(
                ForegroundColorSpan(getColor(R.color.color_999999)),
                start,
                warning.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Outside touches and back presses cannot close the dialog, so only its buttons end
            // it.
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ConfirmCenterPopupView(this).apply {
                    titleText = "无设备成员参加"
                    span = spannable
                    onClickCancel = { dismiss() }
                    // The call is launched on the activity's lifecycleScope, named explicitly
                    // because apply makes the popup the nearest receiver.
                    onClickConfirm = {
                        dismiss()
                        this@HomeActivity.lifecycleScope.launch {
                            startCalling(members, type)
                        }
                    }
                })
                .show()
            return
        }
        // Reached when there are no members or more than eight.
        S.toastError(this, getString(R.string.string_please_select_member))
    }

    /**
     * 创建通话房间；房间已在通话中时直接加入
     */
    internal suspend fun startCalling(members: List<GroupMemberInfo>, type: ChatCallType) {
        // Each path that returns normally calls stopLoading: the failure return below, or the
        // final line.
        startLoading()
        // Without a current page name, the title is read from the selected tab's text.
        val teamName = currentFragment?.teamName
            ?: (binding.layoutHome.tabLayout.currentItemView as ShapeTextView).text.toString()
        val memberIds = members.map { it.uid.toString() }
        // An empty string is sent as the team id when no page is current.
        val result = GroupCall.createRoom(
            UserDataManager.getCurrentDeviceId(),
            memberIds.toMutableList(),
            curTeamId ?: "",
            teamName,
            type.type
        )
        if (!result.isSuccess) {
            S.toastError(this, result.message ?: "操作失败")
            stopLoading()
            return
        }
        val channelInfo = result.data as? ChannelInfo
        // ON_CALL means the room already has a running call, so the user joins it and goes
        // straight to the chat room. Otherwise the caller waits in ActiveCallWaitActivity, which
        // receives the channel under "key_call_channel_info".
        if (channelInfo?.type == SigallingType.ON_CALL) {
            val joinResult = GroupCall.joinRoom(channelInfo?.channelId)
            if (joinResult.isSuccess) {
                ChatRoomActivity.start(this, channelInfo)
            } else {
                S.toastError(this, joinResult.message ?: "操作失败")
            }
        } else {
            val intent = Intent(this, ActiveCallWaitActivity::class.java)
            intent.putExtra("key_call_channel_info", channelInfo)
            startActivity(intent)
        }
        // Selection is cleared once the call flow has been started, whether or not the join
        // succeeded.
        currentFragment?.resetMemberSelectState()
        stopLoading()
    }

    /**
     * Removes the tab whose page has the team's id, then the page at the same index. This
     * relies on tab order matching page order.
     */
    private fun removeWithTeamInfo(activity: HomeActivity, teamInfo: TeamInfo?) {
        // Tab views are paired with pages by index; a page whose teamId equals the event's id
        // loses both its tab and its adapter entry.
        for ((index, view) in activity.binding.layoutHome.tabLayout.children.iterator()
            .withIndex()) {
            if (teamInfo != null &&
                activity.pagerAdapter?.fragments?.getOrNull(index)?.teamId == teamInfo.id) {
                activity.binding.layoutHome.tabLayout.removeView(view)
                // With equal-width tabs or no scrolling needed, a leftover scroll offset is
                // cleared after the removal.
                if (activity.binding.layoutHome.tabLayout.itemIsEquWidth
                    || !activity.binding.layoutHome.tabLayout.needScroll
                ) {
                    if (activity.binding.layoutHome.tabLayout.scrollX != 0 || activity.binding.layoutHome.tabLayout.scrollY != 0) { //已经移除后，如果mScrollX不为0,需要重置scrollTo(0, 0)
                        activity.binding.layoutHome.tabLayout.scrollTo(0, 0)
                    }
                }
                //更新fragment中的fragment集合
                activity.pagerAdapter?.let { ap:MyPagerAdapter ->
                    if (index != -1) {
                        ap.fragments.removeAt(index)
                        // notifyItemRemoved lets ViewPager2 drop just that page instead of
                        // rebuilding all of them.
                        ap.notifyItemRemoved(index)
                    }
                }
            }
        }
        //UI无群组时候
        if (activity.pagerAdapter?.fragments?.size == 0) {
            activity.homeViewModel.deviceGroupListLiveData.value = listOf()
        }
        activity.homeViewModel.requestUnreadMessageCount()
    }



    /**
     * 更新当前设备信息
     */
    fun initDeviceInfo(deviceInfo: DeviceInfo?) {
        // Writes under "key_user_current_device", the same key the profile-update handler
        // rewrites, so both paths keep the stored current device in step.
        binding.layoutHome.tvUserName.text = deviceInfo?.deviceName
        UserDataManager.getMmkv().encode("key_user_current_device", deviceInfo)
        // Groups are re-requested because they belong to the device that was just set.
        homeViewModel.requestMyGroups()// 更新上方群组
        DeviceViewModel.getDeviceConfigs { }
    }

    /**
     * IM信令
     */
    override fun onMessageEvent(): MessageEvent {
        // The object's @Subscribe methods are the IM and system event handlers for this screen;
        // they act on the activity through its members and this@HomeActivity.
        return object : MessageEvent {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onFriendRelationChanged(event: FriendRelationEvent) {
                // Refetches devices with the id of the friend whose relation changed.
                homeViewModel.fetchDeviceList(event.friendInfo.id)
            }
            /**
             * 接收IM信令事件
             */
            @Subscribe
            fun onSignallingEvent(imEvent: SignallingCallEvent) {
                val signallingEventData = imEvent.event
                val eventType = signallingEventData?.eventType

                // 只处理INVITE事件
                if (eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE) {
                    // 检查当前是否已在呼叫或已在会议中
                    val app = applicationContext as App
                    // Invites are ignored while App.currentActivity is a call-wait or chat-room
                    // screen, so a second call screen is not opened on top.
                    if (app.currentActivity is ActiveCallWaitActivity || app.currentActivity is PassiveCallWaitActivity || app.currentActivity is ChatRoomActivity) {
                        return
                    }

                    // 异步处理接收呼叫邀请
                    lifecycleScope.launch {
                        // handleSignallingEvent suspends, and lifecycleScope cancels it if the activity is
                        // destroyed.
                        handleSignallingEvent(imEvent, signallingEventData ?: return@launch)
                    }
                }
            }

            /**
             * 系统消息处理
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onSystemNotificationEvent(event: SystemNotificationEvent) {
                when (event.message.status) {
                    // Leaving, being kicked out or an admin change can alter which devices and
                    // groups apply, so the whole device list is refetched.
                    MessageStatus.SYSTEM_LEAVE, MessageStatus.SYSTEM_KICK_OUT, MessageStatus.SYSTEM_ADMIN_UPDATE -> {
                        this@HomeActivity.homeViewModel.fetchDeviceList(null)
                    }

                    MessageStatus.SYSTEM_TEAM_ON_CALL -> {
                        //回显呼叫状态
                        val gson =
                            GsonUtils.fromJson(event.message.content, MemberCallStatus::class.java)
                        // Only the visible group's page is updated in place; other pages get
                        // isDataLoaded = false. If parsing yields null, the visible page is left
                        // as it was.
                        gson?.verifyBusyState(curTeamId)
                        for (groupFragment in fragmentList) {
                            if (groupFragment.teamId != curTeamId){
                                groupFragment.isDataLoaded = false
                                continue
                            }
                            gson?.let {
                                // 遍历集合，找到匹配的uid并更新状态
                                for (i in groupFragment.membersAdapter.items.indices) {
                                    val member:GroupMemberInfo = groupFragment.membersAdapter.items.get(i)
                                    // Every row whose uid matches gets the new call state and is
                                    // redrawn on its own.
                                    if (member.uid == it.uid) {
                                        member.callState = it.state
                                        groupFragment.membersAdapter.notifyItemChanged(i)
                                    }
                                }
                                groupFragment.notifyMemberStatusChanged()
                            }
                        }
                    }
                    MessageStatus.SYSTEM_PROFILE_UPDATE -> {
                        val gson =
                            GsonUtils.fromJson(event.message.content, GroupMemberInfo::class.java)//别名设置
                        gson?.let { profile ->
                            if (profile.userType == UserType.USER_DEVICE) {//更新的是设备资料
                                val currentDeviceInfo: DeviceInfo? =
                                    UserDataManager.getCurrentDeviceInfo()
                                // deviceUid is a string, so the numeric uid is compared as text.
                                if (currentDeviceInfo != null && currentDeviceInfo.deviceUid == profile.uid.toString()) {
                                    currentDeviceInfo.deviceName = profile.nickname
                                    currentDeviceInfo.avatar = profile.avatar
                                    UserDataManager.getMmkv()
                                        .encode("key_user_current_device", currentDeviceInfo)
                                    binding.layoutHome.tvUserName.text = currentDeviceInfo.deviceName
                                }
                                val deviceInfoList:MutableList<DeviceInfo>? = this@HomeActivity.homeViewModel.deviceListLiveData.value
                                deviceInfoList?.let{
                                    // Entries are changed in place and the LiveData is not set
                                    // again, so its observers are not notified; the selector popup
                                    // is updated directly below.
                                    for (deviceSourceInfo in it) {
                                        // The entry of the updated device receives its new name and avatar.
                                        if (deviceSourceInfo.deviceUid == profile.uid.toString()) {
                                            deviceSourceInfo.deviceName = profile.nickname
                                            deviceSourceInfo.avatar = profile.avatar
                                        }
                                    }
                                }
                                deviceSwitchPopup?.setDeviceList(deviceInfoList ?: ArrayList())
                            }
                            for (groupFragment in fragmentList) {
                                if (groupFragment.teamId != curTeamId){
                                    groupFragment.isDataLoaded = false
                                    continue
                                }
                                // Inside run the fragment is the nearest receiver, so the call
                                // uses the fragment's own lifecycleScope.
                                groupFragment.run { lifecycleScope.notifyMemberInfoChanged(profile) }
                            }
                        }
                    }
                    MessageStatus.SYSTEM_TEAMS_UPDATE -> {
                        homeViewModel.requestMyGroups()
                        homeViewModel.requestUnreadMessageCount()
                    }
                    // The whole config goes to UserDataManager. The audio and video parts are also
                    // stored as JSON under separate keys, and a missing part leaves its stored
                    // value unchanged.
                    MessageStatus.SYSTEM_CONFIG_UPDATE -> {
                        val gson = GsonUtils.fromJson(event.message.content, DeviceConfigs::class.java)
                        gson?.let {
                            UserDataManager.setDeviceConfigInfo(it)
                            it.audioConfig?.let { audioConfig ->
                                val audioConfigJson = GsonUtils.toJson(audioConfig)
                                UserDataManager.getMmkv().encode(
                                    "key_user_device_audio_auto_answer_configs",
                                    audioConfigJson
                                )
                            }

                            it.videoConfig?.let { videoConfig ->
                                val videoConfigJson = GsonUtils.toJson(videoConfig)
                                UserDataManager.getMmkv().encode(
                                    "key_user_device_video_auto_answer_configs",
                                    videoConfigJson
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onTeamInfoChange(event: TeamInfoChangeEvent) {
                when (event.teamInfo.action) {
                    // Creating or joining a team adds a group, so the group list is requested
                    // again.
                    TeamAction.TEAM_ACTION_CREATE -> {
                        homeViewModel.requestMyGroups()
                    }
                    // Dismissing or leaving removes that group's tab and page directly instead of
                    // requesting all groups again.
                    TeamAction.TEAM_ACTION_DISMISSED -> {
                        removeWithTeamInfo(this@HomeActivity, event.teamInfo)
                    }
                    TeamAction.TEAM_ACTION_JOINED -> {
                        homeViewModel.requestMyGroups()
                    }
                    TeamAction.TEAM_ACTION_MEMBER_JOINED, TeamAction.TEAM_ACTION_MEMBER_LEFT -> {
                        // Only the page for the event's team refetches its members; if none is
                        // loaded, only the unread count is refreshed.
                        var groupFragment: GroupMemberListFragment? = null
                        for (fragment in fragmentList) {
                            if (fragment.teamId == event.teamInfo.id) {
                                groupFragment = fragment
                                break
                            }
                        }
                        groupFragment?.fetchGroupMembers()
                        homeViewModel.requestUnreadMessageCount()
                    }
                    TeamAction.TEAM_ACTION_LEFT -> {
                        removeWithTeamInfo(this@HomeActivity, event.teamInfo)
                    }
                    TeamAction.TEAM_ACTION_INFO_CHANGED -> {
                        // The tab at the page's index is renamed. A missing tab at that index
                        // throws, and the text is set only when it differs.
                        for ((index, teamId) in fragmentList.withIndex()) {
                            if (teamId.teamId == event.teamInfo.id) {
                                val tab =
                                    this@HomeActivity.binding.layoutHome.tabLayout.getChildAt(index)
                                        ?: throw IndexOutOfBoundsException("Index: $index, Size: ${this@HomeActivity.binding.layoutHome.tabLayout.childCount}")
                                val tabView = tab as? ShapeTextView
                                if (tabView?.text != event.teamInfo.name) {
                                    if (tabView != null) {
                                        tabView.text = event.teamInfo.name
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

        }
    }

    /**
     * previousGroupPage starts at -1, so the first selection resets nothing.
     */
    val onGroupPageSelectChanged = object : ViewPager2.OnPageChangeCallback() {
        //滑动群组切换 重置已选成员
        private var previousGroupPage = -1

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            myGroupSwitchPopup?.deviceGroupMoreAdapter?.onGroupSwitch(position)
            // Leaving a page with a selection clears it. For example, two members checked on page
            // 0 and a swipe to page 1 reset page 0 with a toast. The size check skips a page index
            // that no longer exists after groups shrank.
            if (previousGroupPage != -1 && previousGroupPage < fragmentList.size) {
                if (fragmentList[previousGroupPage].getCurrentSelectedCount() > 0) {
                    S.genericToast("已重置已选成员")
                    fragmentList[previousGroupPage].resetMemberSelectState()
                }
            }
            previousGroupPage = position
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent to this running activity reloads the device list from scratch.
        homeViewModel.fetchDeviceList(null)
    }

    override fun onResume() {
        super.onResume()
        // The unread count is refreshed each time the screen comes back to the foreground.
        homeViewModel.requestUnreadMessageCount()
    }
}
