package cn.tallavik.elderly.android.mobile.ui.chat

import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import cn.tallavik.elderly.library.im.GroupCall

/**
 * showBusyCallDialog 中原 launch { } 块（拒绝邀请）。
 */
internal suspend fun showBusyCallDialogRejectCoroutine(
    callInfo: SignallingCallInfo,
    activity: ChatRoomActivity,
    channelInfo: ChannelInfo?
) {
    // Rejects the invite, then closes the popup stored under this channel id, which may be null.
    GroupCall.instance().rejectInvite(callInfo)
    activity.popupManager.dismissPopup(channelInfo?.channelId)
}
