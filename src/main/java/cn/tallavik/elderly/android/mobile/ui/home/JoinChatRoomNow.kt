/*
 * Creates a room for curTeamId and joins it, then opens ChatRoomActivity. If either step fails, it
 * toasts the result message, or the fixed title when the message is null. Loading is stopped on
 * each returning path.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import cn.tallavik.elderly.android.mobile.ui.chat.ChatRoomActivity
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.toolkit.S

suspend fun HomeActivity.joinChatRoomNow() {
    val errorTitle = "操作失败"
    startLoading()
    val createResult = GroupCall.createRoom("", mutableListOf(), curTeamId, null, null)
    if (!createResult.isSuccess) {
        S.toastError(this, createResult.message ?: errorTitle)
        stopLoading()
        return
    }
    // A result that is not a ChannelInfo becomes null, and that null is passed on to joinRoom and
    // start.
    val channelInfo = createResult.data as? ChannelInfo
    val roomResult = GroupCall.joinRoom(channelInfo?.channelId)
    if (roomResult.isSuccess) {
        ChatRoomActivity.start(this, channelInfo)
    } else {
        S.toastError(this, roomResult.message ?: errorTitle)
    }
    stopLoading()
}
