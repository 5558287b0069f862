/*
 * Routes signalling call events for the answering side of a call wait page, received through the
 * EventBus subscriber. Closing the room or a reject each show a toast and end the page. A passive
 * invite opens a channel, and a REFRESH control action refreshes invitees. A cancelled accept
 * dismisses a popup, which needs a PassiveCallWaitActivity host. Accept events and START_RTC
 * actions match no branch here, and the listener adds no routing callback.
 */
package cn.tallavik.elderly.library.ui.calling

import androidx.appcompat.app.AppCompatActivity
import cn.tallavik.elderly.android.mobile.ui.call.PassiveCallWaitActivity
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

/**
 * provide internal handling of call-related logic
 *
 * the internal implementation based on [CallHandlerImpl]
 */
class PassiveCallingDelegate private constructor(
    private val impl: CallHandlerImpl,
    val activity: AppCompatActivity,
    val listener: PassiveMessageEventListener
) : MessageEvent, OnCallChannelHandler by impl {
    
    /**
     * Builds the CallHandlerImpl from the same activity, channel info and listener, so the
     * delegated handler calls share the handler used below.
     */
    constructor(
        activity: AppCompatActivity,
        channelInfo: ChannelInfo?,
        listener: PassiveMessageEventListener,
    ) : this(CallHandlerImpl(activity, channelInfo, listener), activity, listener)
    
    @Subscribe
    fun onSignallingCallChanged(event: SignallingCallEvent) {
        // A null inner event is not dropped up front. Branches are tested in order, and only the
        // first match runs.
        when {
            event.isCloseRoom() -> {
                val finishText = activity.getString(R.string.string_call_finish)
                S.genericToast(finishText)
                // finish is called even when the page is already finishing.
                activity.finish()
            }
            
            // A reject ends the waiting page with its own message, instead of updating member
            // rows.
            event.isRejectInvite() -> {
                val rejectText = activity.getString(R.string.string_call_reject_invite)
                S.genericToast(rejectText)
                activity.finish()
            }
            event.isPassiveInvite() -> {
                impl.onCreateChannel(event)
            }
            // The safe call makes a null inner event skip this branch. Of the control actions,
            // only REFRESH is acted on, and any other is ignored.
            event.event?.eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CONTROL -> {
                if (event.getSignallingAction() == CtrlType.REFRESH.desc) {
                    val currentDeviceId = UserDataManager.getCurrentDeviceId()
                    impl.onRefreshInvitees(currentDeviceId)
                }
            }
            
            event.isCancelAccept() -> {
                // A missing channel id is passed on as null. The cast needs the activity to be a
                // PassiveCallWaitActivity.
                val channelId = event.event?.channelInfo?.channelId
                (activity as PassiveCallWaitActivity).popupManager.dismissPopup(channelId)
            }
        }
    }
    
    
    /**
     * The interface adds nothing to OnHandleResultListener, so a passive host gets no RTC routing
     * callback.
     */
    interface PassiveMessageEventListener : OnHandleResultListener {}
}
