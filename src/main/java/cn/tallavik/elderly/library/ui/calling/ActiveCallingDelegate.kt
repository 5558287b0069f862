/*
 * Routes signalling call events for the calling side of a call wait page to the matching action,
 * received through the EventBus subscriber. An accept event or a START_RTC control action hands
 * off to the RTC room through the listener and then disposes the handler. A reject greys out that
 * member in the page's list, and closing the room shows a toast and ends the page. A passive
 * invite opens a channel, a REFRESH control action refreshes invitees, and a cancelled accept
 * dismisses a popup. The OnCallChannelHandler calls are forwarded to a CallHandlerImpl built from
 * the same activity and listener.
 */
package cn.tallavik.elderly.library.ui.calling

import androidx.appcompat.app.AppCompatActivity
import cn.tallavik.elderly.android.mobile.ui.call.ActiveCallWaitActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.enums.CtrlType
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.im.event.SignallingCallEvent
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.ui.R
import cn.tallavik.elderly.library.ui.calling.handler.OnCallChannelHandler
import cn.tallavik.elderly.library.ui.calling.handler.OnHandleResultListener
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.atomic.AtomicBoolean

/**
 * provide internal handling of call-related logic
 *
 * the internal implementation based on [CallHandlerImpl]
 */
class ActiveCallingDelegate private constructor(
    private val impl: CallHandlerImpl,
    val activity: AppCompatActivity,
    val listener: ActiveMessageEventListener,
) : MessageEvent, OnCallChannelHandler by impl {
    
    /**
     * Builds the CallHandlerImpl from the given activity, channel info and listener, so the
     * delegated handler calls and the branches below all use one handler instance.
     */
    constructor(
        activity: AppCompatActivity,
        channelInfo: ChannelInfo?,
        listener: ActiveMessageEventListener,
    ) : this(CallHandlerImpl(activity, channelInfo, listener), activity, listener)
    
    /**
     * this flag [handled] indicates that onRouteToRtcRoom has been executed
     */
    private val handled = AtomicBoolean(false)
    
    @Subscribe
    fun onSignallingCallChanged(event: SignallingCallEvent) {
        // Events with no inner event are dropped. The branches are tested top to bottom, and only
        // the first match runs.
        val evt = event.event ?: return
        when {
            evt.eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT -> {
                // compareAndSet lets only the first accept route to the RTC room and dispose the
                // handler. Any repeated accept does nothing.
                if (handled.compareAndSet(false, true)) {
                    listener.onRouteToRtcRoom()
                    impl.dispose()
                }
            }
            
            event.isRejectInvite() -> {
                // The invitee account id is converted to Long to compare with each item's uid.
                // This branch needs the activity to be an ActiveCallWaitActivity, because the cast
                // fails otherwise.
                val userId = evt.inviteeAccountId.toLong()
                val callStatusAdapter = (activity as ActiveCallWaitActivity).activeCallMemberAdapter
                // Every item whose uid matches is marked not selectable, and only that row is
                // redrawn.
                callStatusAdapter.items.forEachIndexed { index, any ->
                    if (any.uid == userId) {
                        any.isSelectable = false
                        callStatusAdapter.notifyItemChanged(index)
                    }
                }
            }
            
            event.isCloseRoom() -> {
                val finishText = activity.getString(R.string.string_call_finish)
                S.genericToast(finishText)
                // The check keeps finish from being called again on a page that is already
                // finishing.
                if (!activity.isFinishing) activity.finish()
            }
            
            event.isPassiveInvite() -> {
                impl.onCreateChannel(event)
            }
            
            evt.eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CONTROL -> {
                // The branch returns right after refreshing, so a REFRESH action never reaches the
                // START_RTC check.
                if (event.getSignallingAction() == CtrlType.REFRESH.desc) {
                    val currentDeviceId = UserDataManager.getCurrentDeviceId()
                    impl.onRefreshInvitees(currentDeviceId)
                    return
                }
                
                // START_RTC routes and disposes just like an accept, but it does not read or set
                // the handled flag.
                if (event.getSignallingAction() == CtrlType.START_RTC.desc) {
                    listener.onRouteToRtcRoom()
                    impl.dispose()
                }
            }
            
            event.isCancelAccept() -> {
                // The channel id is null when the event has no channel info, and it is passed on
                // as is.
                val channelId = evt.channelInfo?.channelId
                (activity as ActiveCallWaitActivity).popupManager.dismissPopup(channelId)
            }
        }
    }
    
    interface ActiveMessageEventListener : OnHandleResultListener {
        /** 有人接听, 进入RTC房间 */
        fun onRouteToRtcRoom()
    }
}
