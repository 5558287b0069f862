package cn.tallavik.elderly.library.ui.calling.handler

import cn.tallavik.elderly.library.im.event.SignallingCallEvent

/**
 * 通话频道操作, implemented by CallHandlerImpl and handed on by the calling delegates.
 */
interface OnCallChannelHandler {
    /** 关闭频道 */
    suspend fun onClose()

    /** 立刻加入频道, [joinSuccess] runs once joined */
    fun onJoin(joinSuccess: () -> Unit)

    /** 离开当前频道 */
    fun onLeave()

    /** 直接新开一个频道 */
    fun onCreateChannel(event: SignallingCallEvent?)

    /** 刷新频道成员 */
    fun onRefreshInvitees(deviceId: String)

    /** 取消对其他成员的邀请 */
    suspend fun cancelInvite()
}
