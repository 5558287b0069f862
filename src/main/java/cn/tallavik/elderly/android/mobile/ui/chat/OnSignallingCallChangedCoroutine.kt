/*
 * Reacts to a new call signal that arrives while the chat room is busy. Offline events are first
 * checked against their room, then a room is created for the event's channel. A busy popup that
 * cannot be dismissed by an outside tap or the back key is shown with reject and accept actions.
 * The popup is stored on the activity and also in the popup manager under its channel id, so the
 * later reject and leave paths can close it.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import cn.tallavik.elderly.android.mobile.dialog.CallOnBusyPopupView
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.im.event.SignallingCallEvent
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 通话中收到新的呼叫时，弹出忙线弹窗（CallOnBusyPopupView）。
 */
internal suspend fun onSignallingCallChangedCoroutine(
    event: SignallingCallEvent,
    activity: ChatRoomActivity
) {
    // For an offline event, the room is queried first, and if that query fails the function
    // returns without showing anything.
    if (event.isOfflineEvent) {
        val result =
            GroupCall.instance().queryRoom(event.event?.channelInfo?.channelName)
        if (!result.isSuccess) return
    }
    // Only the event's channel name comes from the event, and the other arguments are empty or
    // null.
    val createRoomRes =
        GroupCall.createRoom("", mutableListOf(), event.event?.channelInfo?.channelName, null, null)
    if (createRoomRes.isSuccess) {
        val channel = createRoomRes.data
        // No popup appears when room creation fails or returns no channel.
        if (channel != null) {
            val call = event.obtainCallInfo()
            val onBusyPopupView = CallOnBusyPopupView(activity).apply {
                channelInfo = channel
                callInfo = call
                // Both buttons dismiss the popup first and then launch their suspend follow-up on
                // a new main-thread scope, because the click callbacks cannot suspend.
                onClickCancel = {
                    dismiss()
                    CoroutineScope(Dispatchers.Main).launch {
                        showBusyCallDialogRejectCoroutine(call, activity, channel)
                    }
                }
                onClickConfirm = {
                    dismiss()
                    CoroutineScope(Dispatchers.Main).launch {
                        showBusyCallDialogLeaveCoroutine(activity, channel, call)
                    }
                }
            }
            activity.callOnBusyPopupView = onBusyPopupView
            val popupManager = activity.popupManager
            val channelId = channel.channelId
            val popupView = activity.callOnBusyPopupView
            // 按频道记录弹窗，便于之后关闭
            if (!channelId.isNullOrEmpty() && popupView != null) {
                popupManager.popupMap[channelId] = popupView
            }
            XPopup.Builder(activity)
                // 点击外部区域不关闭
                .dismissOnTouchOutside(false)
                // 按返回键不关闭
                .dismissOnBackPressed(false)
                .asCustom(activity.callOnBusyPopupView)
                .show()
        }
    }
}
