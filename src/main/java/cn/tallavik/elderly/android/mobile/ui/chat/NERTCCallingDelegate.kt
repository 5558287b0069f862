package cn.tallavik.elderly.android.mobile.ui.chat

import cn.tallavik.elderly.library.data.model.bean.ChannelInfo

/**
 * The current call's channel info, cached by the chat room once fetched (null until then).
 */
object NERTCCallingDelegate {
    var channelInfo: ChannelInfo? = null
}
