/*
 * Holds a shared Call with its RtcEngine and channel handler; leaveChannel asks the engine to
 * leave and logs the result, which is null when no engine is set.
 */
package cn.tallavik.elderly.library.rtc

import cn.tallavik.elderly.library.rtc.callback.ChannelEventHandler
import io.agora.rtc2.RtcEngine

class Call {
    var channelEventHandler: ChannelEventHandler? = null
    var rtcEngine: RtcEngine? = null

    fun leaveChannel() {
        val res = rtcEngine?.leaveChannel()
        StreamVideo.log("RTC SDK LOG leaveChannel res = $res ")
    }

    companion object {
        @Volatile
        private var call: Call? = null

        fun instance(): Call {
            return call ?: Call().also {
                synchronized(this) {
                    call = it
                }
            }
        }
    }
}
