/*
 * Handles the reject button of a busy-call popup by first rejecting the invite, then closing the
 * popup recorded under that channel id.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import cn.tallavik.elderly.library.im.GroupCall

/**
 * 忙线来电弹窗的拒绝：拒绝邀请并关闭该频道的弹窗。
 */
internal suspend fun showBusyCallDialogRejectCoroutine(
    callInfo: SignallingCallInfo,
    activity: ChatRoomActivity,
    channelInfo: ChannelInfo?
) {
    GroupCall.instance().rejectInvite(callInfo)
    activity.popupManager.dismissPopup(channelInfo?.channelId)
}
