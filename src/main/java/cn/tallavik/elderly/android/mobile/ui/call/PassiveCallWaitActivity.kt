/*
 * Incoming-call waiting screen. The call and channel arrive as Parcelable extras, initView shows
 * the caller and the other members, and the answer and hang-up buttons accept or reject the invite
 * through GroupCall. passiveCallDelegate is built lazily around channelInfo and is also the
 * screen's message event handler. It refreshes the member list and reports further incoming calls,
 * which appear as busy popups kept in popupManager by channel id. Answering opens the chat room
 * through activityDefaultLauncher, so this page finishes when the room returns.
 */
package cn.tallavik.elderly.android.mobile.ui.call

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.App
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityPassiveCallWaitBinding
import cn.tallavik.elderly.android.mobile.dialog.CallOnBusyPopupView
import cn.tallavik.elderly.android.mobile.ui.chat.ChatRoomActivity
import cn.tallavik.elderly.android.mobile.ui.device.ActivityResultCallback
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.im.CallRingService
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.calling.PassiveCallingDelegate
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import cn.tallavik.elderly.library.ui.ext.onDefaultResultActivity
import cn.tallavik.elderly.library.ui.helper.BusyPopupManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch

/**
 * 来电等待页：显示呼叫方和其他被邀请人，接听进入通话房间，挂断拒绝邀请
 */
class PassiveCallWaitActivity : AppBaseActivity<ActivityPassiveCallWaitBinding>(R.layout.activity_passive_call_wait) {

    companion object

    // region 传递参数
    private val callInfo: SignallingCallInfo? by lazy {
        // API 33 and later use the typed overload. Older versions read the untyped extra and
        // safe-cast it, so a missing or wrongly typed extra gives null instead of throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_call_info", SignallingCallInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("key_call_info") as? SignallingCallInfo
        }
    }

    private val channelInfo: ChannelInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_channel_info", ChannelInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("key_channel_info") as? ChannelInfo
        }
    }
    // endregion

    /**
     * 进入通话房间，房间结束返回时关闭本页
     */
    val activityDefaultLauncher = onDefaultResultActivity { finish() }

    // region 全局弹窗
    val popupManager by lazy { BusyPopupManager<CallOnBusyPopupView>() }
    // endregion

    private val passiveCallMemberAdapter by lazy { PassiveCallWaitMemberAdapter() }

    /**
     * Created on first access, from either onMessageEvent or initView's onJoin, and both share
     * this one instance.
     */
    val passiveCallDelegate: PassiveCallingDelegate by lazy {
        PassiveCallingDelegate(this, channelInfo, object : PassiveCallingDelegate.PassiveMessageEventListener {
            override fun onRefreshInviteesList(members: List<GroupMemberInfo>) {
                // Replaces the whole member list. Unlike the first list set in initView, the
                // caller is not filtered out here.
                passiveCallMemberAdapter.submitList(members)
            }

            override fun onAnotherCallIn(channelInfo: ChannelInfo?, signallingCallInfo: SignallingCallInfo?) {
                // Only the screen in the foreground shows the popup. Otherwise the new call gets
                // no popup from here.
                if ((applicationContext as App).currentActivity != this@PassiveCallWaitActivity) return

                val view = CallOnBusyPopupView(this@PassiveCallWaitActivity)
                view.channelInfo = channelInfo
                view.callInfo = signallingCallInfo
                // Declining the new call rejects only that invite, and this page's own call keeps
                // waiting.
                view.onClickCancel = {
                    view.lifecycleScope.launch {
                        GroupCall.instance().rejectInvite(signallingCallInfo)
                        view.dismiss()
                    }
                }
                view.onClickConfirm = {
                    view.lifecycleScope.launch {
                        // 接听新来电（成功后进入其房间），拒绝本页的来电和其余来电弹窗
                        GroupCall.instance().acceptAnotherCall(
                            signallingCallInfo,
                            ActivityResultCallback(this@PassiveCallWaitActivity, view, channelInfo, 2)
                        )
                        // After the other call is accepted, this page's own invite is rejected.
                        // The remaining popups are then closed, and each one rejects its own call
                        // through the receiver's callInfo. The new call's channel id is passed
                        // along with that block.
                        GroupCall.instance().rejectInvite(callInfo)
                        popupManager.dismissLeftPopup({
                            lifecycleScope.launch { GroupCall.instance().rejectInvite(this@dismissLeftPopup.callInfo) }
                        }, channelInfo?.channelId)
                    }
                }
                val channelId = channelInfo?.channelId
                // A popup without a channel id is shown but not stored, so popupManager cannot
                // reach it later.
                if (!channelId.isNullOrEmpty()) {
                    popupManager.popupMap[channelId] = view
                }
                // Outside touches and the back key are ignored, so only the popup's buttons close
                // it.
                XPopup.Builder(this@PassiveCallWaitActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(view)
                    .show()
            }
        })
    }

    override fun initViewModel() {
    }

    override fun onMessageEvent(): MessageEvent {
        return passiveCallDelegate
    }

    override fun enableBackPressedCallback(): Boolean {
        return true
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 呼叫方在成员中按账号查找，其余成员显示在列表里
        val members = channelInfo?.members.orEmpty()
        // uid is compared as text with callerAccountId. With no match or no call info, caller is
        // null, the name shows empty and no member is left out of the list.
        val caller = members.firstOrNull { it.uid.toString() == callInfo?.callerAccountId }
        binding.apply {
            ImmersionBar.with(this@PassiveCallWaitActivity).apply {
                titleBar(tvTitle)
            }.init()

            tvName.text = caller?.nickname ?: ""
            ivAvatar.loadOrigin(caller?.avatar)
            setCallerStatus(caller?.callState)

            rvCallMembers.apply {
                layoutManager = FlexboxLayoutManager(this@PassiveCallWaitActivity).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.CENTER
                    alignItems = AlignItems.CENTER
                }
                adapter = passiveCallMemberAdapter
                // Posted to the view's queue, so the list is submitted after initView returns.
                post { passiveCallMemberAdapter.submitList(members.filter { it != caller }) }
            }

            // 接听
            tvActionAnswer.click {
                lifecycleScope.launch {
                    val result = GroupCall.instance().acceptInvite(callInfo)
                    if (result.isSuccess) {
                        // 已接通，停止来电铃声
                        stopService(Intent(this@PassiveCallWaitActivity, CallRingService::class.java))
                        // Starts the room through activityDefaultLauncher, whose result callback
                        // finishes this page.
                        activityDefaultLauncher.launch(
                            ChatRoomActivity.launchIntent(this@PassiveCallWaitActivity, channelInfo)
                        )
                    } else {
                        // When the failed result has no message, a fixed failure text is shown.
                        S.toastError(this@PassiveCallWaitActivity, result.message ?: "接听失败")
                    }
                }
            }

            // 挂断（拒绝邀请）
            tvActionHandUp.click {
                lifecycleScope.launch {
                    // The invite is rejected before the delegate leaves, in the same coroutine.
                    GroupCall.instance().rejectInvite(callInfo)
                    // 离开房间并关闭本页
                    passiveCallDelegate.onLeave()
                }
            }
            // Applies pending binding changes now instead of on the next frame.
            executePendingBindings()

            // 进入房间后响铃，接听时只需接受邀请
            passiveCallDelegate.onJoin {}
        }
    }
}
