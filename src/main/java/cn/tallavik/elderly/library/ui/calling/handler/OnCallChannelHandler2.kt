/*
 * Declares the channel operations of the state-flow variant; cancelInvite and onClose suspend, so
 * they must be called from a coroutine, while the others return immediately.
 */
package cn.tallavik.elderly.library.ui.calling.handler

import cn.tallavik.elderly.library.data.model.bean.ChannelInfo

/**
 * 通话频道操作 (state-flow form), implemented by CallHandlerImpl2.
 */
interface OnCallChannelHandler2 {
    suspend fun cancelInvite()

    /** 主动通话 */
    fun onActiveCalling(teamId: String?, uids: List<String>, teamName: String?, mediaType: String?)

    /** 被动通话 */
    fun onPassiveCalling(teamId: String)

    fun onJoin(channelInfo: ChannelInfo)

    fun onLeave(channelInfo: ChannelInfo?)

    suspend fun onClose()
}
