/*
 * Enters a channel with the audio call type by delegating to enterChannel.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import cn.tallavik.elderly.library.data.model.enums.ChatCallType

fun HomeActivity.enterAudioChannel() {
    enterChannel(ChatCallType.CALL_TYPE_AUDIO)
}
