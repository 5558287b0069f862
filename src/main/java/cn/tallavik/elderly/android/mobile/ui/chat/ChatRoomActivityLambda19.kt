/*
 * Callbacks for the busy-call dialog's buttons, where the public constructor chosen decides the
 * action. Both constructors take the same four values, and only their parameter order differs. The
 * one with callInfo second sets caseId 0, which declines the call. The one with callInfo last sets
 * caseId 1, which accepts it. invoke launches the suspend call and returns Unit at once.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.dialog.CallOnBusyPopupView
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import kotlinx.coroutines.launch

// Button callbacks of the busy-call dialog; the constructor used picks the action.
class ChatRoomActivityLambda19 private constructor(
    val caseId: Int,
    val popupView: CallOnBusyPopupView,
    val callInfo: SignallingCallInfo,
    val activity: ChatRoomActivity,
    val channelInfo: ChannelInfo
) : () -> Any {

    /**
     * callInfo last selects case 1 (accept).
     */
    constructor(
        popupView: CallOnBusyPopupView,
        activity: ChatRoomActivity,
        channelInfo: ChannelInfo,
        callInfo: SignallingCallInfo
    ) : this(1, popupView, callInfo, activity, channelInfo)

    /**
     * callInfo second selects case 0 (decline).
     */
    constructor(
        popupView: CallOnBusyPopupView,
        callInfo: SignallingCallInfo,
        activity: ChatRoomActivity,
        channelInfo: ChannelInfo
    ) : this(0, popupView, callInfo, activity, channelInfo)

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                // The coroutine runs in the popup's lifecycleScope, so closing the popup's
                // lifecycle cancels any decline that is still running.
                popupView.lifecycleScope.launch {
                    activity.declineBusyCall(callInfo, channelInfo)
                }
                return Unit
            }
            else -> {
                popupView.lifecycleScope.launch {
                    activity.acceptBusyCall(channelInfo, callInfo)
                }
                return Unit
            }
        }
    }
}
