/*
 * Accepts a call that arrives while busy: it dismisses the channel's popup, leaves the current
 * room and channel, then accepts the new call.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import cn.tallavik.elderly.library.im.GroupCall

/**
 * 忙线来电弹窗的接听：离开当前频道并接受邀请。
 */
internal suspend fun showBusyCallDialogLeaveCoroutine(
    activity: ChatRoomActivity,
    channelInfo: ChannelInfo?,
    callInfo: SignallingCallInfo
) {
    activity.popupManager.dismissLeftPopup({ activity.rejectLeftInvite(this) }, channelInfo?.channelId)
    activity.leaveCallRoom()
    activity.call?.leaveChannel()
    GroupCall.instance().acceptAnotherCall(callInfo) {
        // Runs in the acceptance callback, and if channelInfo is null the call is still accepted
        // but no channel is joined.
        channelInfo?.let { activity.joinChannel(it) }
    }
}
