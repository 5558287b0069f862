/*
 * Runs the waiting screen for a call this user started: it reads a ChannelInfo from the intent,
 * shows the invited members, and blurs the user's avatar behind video calls. ActiveCallingDelegate
 * drives the signalling and is also returned as this screen's MessageEvent. Its listener does
 * three things: it opens ChatRoomActivity when the call connects, refreshes the member list, or
 * shows a busy popup when another call comes in. Each popup is stored in BusyPopupManager under
 * its channel id so that accepting one can reject the rest. Once the delegate reports a join, a
 * countdown writes the remaining seconds into the binding.
 */
package cn.tallavik.elderly.android.mobile.ui.call

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import cn.tallavik.elderly.android.mobile.App
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityActiveCallWaitBinding
import cn.tallavik.elderly.android.mobile.dialog.CallOnBusyPopupView
import cn.tallavik.elderly.android.mobile.ui.chat.ChatRoomActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import cn.tallavik.elderly.library.data.model.enums.AutoAnswerType
import cn.tallavik.elderly.library.data.model.enums.ChatCallType
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.ext.applyBlur
import cn.tallavik.elderly.library.toolkit.utils.CountDownUtil
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.calling.ActiveCallingDelegate
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import cn.tallavik.elderly.library.ui.ext.onDefaultResultActivity
import cn.tallavik.elderly.library.ui.helper.BusyPopupManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActiveCallWaitActivity : AppBaseActivity<ActivityActiveCallWaitBinding>(R.layout.activity_active_call_wait) {

    companion object

    /**
     * Built lazily on first use, either from onMessageEvent or initView, so it reads channelInfo
     * after the intent is set. Each listener callback first checks App.currentActivity, so
     * navigation and popups happen only while this screen is the current one.
     */
    val activeCallDelegate: ActiveCallingDelegate by lazy {
        ActiveCallingDelegate(this, channelInfo, object : ActiveCallingDelegate.ActiveMessageEventListener {
            override fun onRouteToRtcRoom() {
                if ((applicationContext as App).currentActivity != this@ActiveCallWaitActivity) return
                val intent = ChatRoomActivity.launchIntent(this@ActiveCallWaitActivity, channelInfo)
                // The launcher's callback calls finish(), so this waiting screen closes once the
                // chat room returns.
                activityDefaultLauncher.launch(intent)
            }

            override fun onRefreshInviteesList(members: List<GroupMemberInfo>) {
                activeCallMemberAdapter.submitList(members)
            }

            override fun onAnotherCallIn(channelInfo: ChannelInfo?, callInfo: SignallingCallInfo?) {
                if ((applicationContext as App).currentActivity != this@ActiveCallWaitActivity ||
                    (applicationContext as App).currentActivity is ChatRoomActivity
                ) {
                    return
                }

                // Every incoming call gets a fresh popup. Its buttons launch work in the popup's
                // own lifecycleScope rather than the activity's.
                val view = CallOnBusyPopupView(this@ActiveCallWaitActivity)
                view.channelInfo = channelInfo
                view.callInfo = callInfo
                view.onClickCancel = {
                    view.lifecycleScope.launch {
                        // Rejecting only answers the incoming invite; the outgoing call keeps
                        // waiting.
                        GroupCall.instance().rejectInvite(callInfo)
                        view.dismiss()
                    }
                }
                view.onClickConfirm = {
                    view.lifecycleScope.launch {
                        // 挂断当前主动视频,接听来电
                        GroupCall.instance().acceptAnotherCall(
                            callInfo, { result ->
                                if (result.isSuccess) {
                                    // On success the room opens for the incoming channel, not the
                                    // one this screen was started with.
                                    activityDefaultLauncher.launch(
                                        ChatRoomActivity.launchIntent(
                                            view.context,
                                            channelInfo
                                        )
                                    )
                                } else {
                                    S.toastError(this@ActiveCallWaitActivity, result.message!!)
                                }
                            }
                        )

                        // These run right after acceptAnotherCall returns, without waiting for its
                        // result callback. The outgoing invite is cancelled and this side leaves
                        // its own channel whether or not the accept succeeds.
                        activeCallDelegate.cancelInvite()
                        activeCallDelegate.onLeave()

                        // 拒绝剩余的来电弹窗
                        popupManager.dismissLeftPopup({
                            // Inside this lambda, this is each remaining popup. Its callInfo is
                            // captured so that caller is sent a rejection. The accepted channel id
                            // is passed as the second argument.
                            val popupView = this
                            lifecycleScope.launch {
                                GroupCall.instance().rejectInvite(popupView.callInfo)
                            }
                        }, channelInfo?.channelId)
                    }
                }

                // The field holds only the newest popup; earlier ones stay reachable through
                // popupManager.
                callOnBusyPopupView = view

                // id = channelId --> 代表当前的来电请求
                val channelId = channelInfo?.channelId
                val popupView = callOnBusyPopupView
                // A popup with a null or empty channel id is still shown but is never put in
                // popupMap.
                if (!channelId.isNullOrEmpty() && popupView != null) {
                    popupManager.popupMap[channelId] = popupView
                }

                // Outside taps and Back are disabled, so the popup closes only through its confirm
                // or cancel handlers.
                XPopup.Builder(this@ActiveCallWaitActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(callOnBusyPopupView)
                    .show()
            }
        })
    }

    var callOnBusyPopupView: CallOnBusyPopupView? = null
    private var countDownJob: Job? = null

    // region 传递参数
    private val channelInfo: ChannelInfo? by lazy {
        // API 33 and later use the typed overload. Older versions use the deprecated untyped call
        // with a safe cast, so a missing or wrongly typed extra yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_call_channel_info", ChannelInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("key_call_channel_info") as? ChannelInfo
        }
    }

    /**
     * Null when channelInfo is missing, which sends initView into its empty null branch.
     */
    private val callType by lazy {
        channelInfo?.mediaType
    }
    // endregion

    private val activityDefaultLauncher = onDefaultResultActivity { finish() }


    // region 成员列表
    val activeCallMemberAdapter by lazy { ActiveCallWaitMemberAdapter() }
    // endregion

    // region 全局弹窗
    val popupManager by lazy { BusyPopupManager<CallOnBusyPopupView>() }
    // endregion

    override fun initViewModel() {
    }

    /**
     * Returning the delegate lets it receive this screen's message events.
     */
    override fun onMessageEvent(): MessageEvent {
        return activeCallDelegate
    }

    override fun enableBackPressedCallback(): Boolean {
        return true
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    /**
     * The order of steps is: status bar, background, member grid, hang-up buttons, then
     * registering the join callback that starts the countdown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            ImmersionBar.with(this@ActiveCallWaitActivity).apply {
                titleBar(tvTitle)
            }.init()

            when (callType) {
                ChatCallType.CALL_TYPE_AUDIO -> {
                    // Audio calls have no background image.
                    ivBgAvatar.isVisible = false
                }
                ChatCallType.CALL_TYPE_VIDEO -> {
                    // Both Glide callbacks post the blur to the view's queue, so it runs after the
                    // callback returns. Returning false lets Glide still deliver the bitmap or
                    // failure to the target.
                    ivBgAvatar.loadOrigin(
                        UserDataManager.userInfo?.avatar, listener = object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The blur is applied even when loading fails, so whatever the
                                // view already shows gets blurred.
                                binding.ivBgAvatar.post { binding.ivBgAvatar.applyBlur(this@ActiveCallWaitActivity) }
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.ivBgAvatar.post { binding.ivBgAvatar.applyBlur(this@ActiveCallWaitActivity) }
                                return false
                            }
                        }
                    )
                    ivBgAvatar.isVisible = true
                }
                null -> {}
            }

            // 成员
            rvCallMembers.apply {
                // Member items flow left to right, wrap to new lines, and are centered on both
                // axes.
                layoutManager = FlexboxLayoutManager(this@ActiveCallWaitActivity).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.CENTER
                    alignItems = AlignItems.CENTER
                }

                adapter = activeCallMemberAdapter
                // The first list comes from the intent and is posted to run after the current
                // layout pass. Later lists replace it through onRefreshInviteesList.
                post { activeCallMemberAdapter.submitList(channelInfo?.members) }
            }

            // 取消语音通话
            tvActionHandUp.click {
                // Both hang-up buttons run the same delegate close; onClose is called inside a
                // coroutine, from lifecycleScope.
                lifecycleScope.launch {
                    activeCallDelegate.onClose()
                }
            }

            // 立刻取消语音通话
            tvActionHandUpNow.click {
                lifecycleScope.launch {
                    activeCallDelegate.onClose()
                }
            }

            // Flushes pending binding updates immediately instead of waiting for the next frame.
            binding.executePendingBindings()

            // 加入房间成功后开启倒计时
            activeCallDelegate.onJoin {
                // 60 秒倒计时
                val autoHangUpSeconds = AutoAnswerType.AUTO_ANSWER_DELAY_SECOND_60.seconds
                // The countdown is handed the activity's lifecycleScope. Only the per-tick
                // callback does anything: each value goes into currentCountDownTime for the
                // layout. The start and finish callbacks are empty, so nothing here reacts when
                // the count ends.
                val countDownUtil = CountDownUtil(lifecycleScope)
                countDownJob = countDownUtil.startCountDown(
                    autoHangUpSeconds,
                    {},
                    {
                        binding.currentCountDownTime = it
                    },
                    {})
            }
        }
    }

}
