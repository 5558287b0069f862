package cn.tallavik.elderly.android.mobile.ui.chat

import cn.tallavik.elderly.library.data.model.enums.CallState

/**
 * Process-wide call state of the user and the channels known to be valid.
 */
object TokenInfoInstance {
    private var callState: CallState = CallState.IDLE
    val validChannels = mutableSetOf<String>()

    fun getCallState(): CallState = callState

    fun setCallState(state: CallState) {
        callState = state
    }

    fun isValidChannel(channelId: String?): Boolean = channelId in validChannels
}
