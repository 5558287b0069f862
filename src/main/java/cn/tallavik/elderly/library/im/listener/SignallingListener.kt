/*
 * Receives signalling events from the NIM SDK and republishes them on the default EventBus as
 * SignallingCallEvent. Online events are each posted with the offline flag false, whatever their
 * type, and then logged by type. Offline batches are logged and reduced to a single invite, posted
 * with the flag true. Every other offline event type is dropped. Room sync only logs channel IDs,
 * and multi-client events are ignored.
 */
package cn.tallavik.elderly.library.im.listener

import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.im.event.SignallingCallEvent
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingListener
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo
import org.greenrobot.eventbus.EventBus

class SignallingListener:V2NIMSignallingListener {

    override fun onOfflineEvent(events: MutableList<V2NIMSignallingEvent>?) {
        events?.forEach {
            GroupCall.log("onOfflineEvent eventType = ${GsonUtils.toJson(it)} ")
            GroupCall.log("onOfflineEvent eventType = $it ")

        }
        // Stays null unless the batch holds an invite.
        var inviteEvent:V2NIMSignallingEvent? = null
        // 倒序查询第一个划音视频事件
        events?.listIterator(events.size)?.also {
            while (it.hasPrevious()){
                val itemEvent = it.previous()
                if (itemEvent.eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE){
                    inviteEvent = itemEvent
                    break
                }
            }
        }
        // A batch with no invite posts nothing, even if it held cancels or closes.
        if (inviteEvent != null){
            // 发送离线事件
            EventBus.getDefault().post(SignallingCallEvent(inviteEvent,true))
        }
    }

    override fun onOnlineEvent(event: V2NIMSignallingEvent?) {
        GroupCall.log("onOnlineEvent eventType = ${GsonUtils.toJson(event)} ")
        // Posted before the type switch, so every event, including a null one, reaches
        // subscribers. The switch below only logs.
        EventBus.getDefault().post(SignallingCallEvent(event,false))
        when (event?.eventType) {
            V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE -> {
                GroupCall.log("收到邀请加入")
            }
            V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT -> {
                GroupCall.log("用户接受邀请")
            }

            V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_REJECT -> {
                GroupCall.log("用户拒绝邀请")
            }

            V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CLOSE -> {
                GroupCall.log("关闭房间已关闭")
            }

            V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_JOIN -> {
                GroupCall.log("加入房间")
            }

            V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CONTROL -> {
                GroupCall.log("自定义指令")
            }

            else -> {

            }
        }
    }
    override fun onSyncRoomInfoList(roomInfoList: MutableList<V2NIMSignallingRoomInfo>?) {
        roomInfoList?.forEach {
            GroupCall.log("onSyncRoomInfoList ${it.channelInfo.channelId}")
        }
    }

    override fun onMultiClientEvent(event: V2NIMSignallingEvent?) {
    }
}
