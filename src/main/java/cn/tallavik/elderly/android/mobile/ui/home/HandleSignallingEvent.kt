/*
 * Handles a signalling call event by creating a room for the event's channel name. When that
 * succeeds, it opens PassiveCallWaitActivity with the call info and the created room data as
 * extras. When creation fails, nothing is shown.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import android.content.Intent

import cn.tallavik.elderly.android.mobile.ui.call.PassiveCallWaitActivity
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.im.event.SignallingCallEvent

import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent

suspend fun HomeActivity.handleSignallingEvent(
    event: SignallingCallEvent,
    info: V2NIMSignallingEvent,
) {
    // Offline events are checked first: the room is queried by the channel name, and a failed
    // query ends handling without creating a room or opening a screen.
    if (event.isOfflineEvent) {
        val queryResult = GroupCall.instance().queryRoom(info.channelInfo.channelName)
        if (!queryResult.isSuccess) {
            return
        }
    }
    val createResult = GroupCall.createRoom("", mutableListOf(), event.obtainCallInfo().channelName, null, null)
    if (createResult.isSuccess) {
        val acceptIntent = Intent(this, PassiveCallWaitActivity::class.java)
        acceptIntent.putExtra("key_call_info", event.obtainCallInfo())
        acceptIntent.putExtra("key_channel_info", createResult.data)
        startActivity(acceptIntent, null)
    }
}
