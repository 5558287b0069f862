/*
 * Callback for call-handling results: another call arriving while one is already in progress, with
 * either detail possibly null, and a refreshed member list for the invitees.
 */
package cn.tallavik.elderly.library.ui.calling.handler

import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo

interface OnHandleResultListener {

    /**
     * 已有其他人在呼叫中
     */
    fun onAnotherCallIn(channelInfo: ChannelInfo?, signallingCallInfo: SignallingCallInfo?)

    /**
     * 刷新邀请名单
     */
    fun onRefreshInviteesList(
        members: List<GroupMemberInfo>
    )

}
