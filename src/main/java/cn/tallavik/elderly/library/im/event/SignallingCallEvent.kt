/*
 * Wraps one signalling event from the NIM SDK together with a flag saying whether it arrived in an
 * offline batch, and offers helpers on it. Callers can build call info, read a custom action
 * parsed from the event's server extension JSON as a CtrlModel, or test the event type. With a
 * null event, every type check returns false.
 */
package cn.tallavik.elderly.library.im.event

import cn.tallavik.elderly.library.data.model.bean.CtrlModel
import cn.tallavik.elderly.library.data.model.bean.SignallingCallInfo
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent

/**
 * 信令消息
 */
data class SignallingCallEvent(val event: V2NIMSignallingEvent?,
                               val isOfflineEvent:Boolean){

    /**
     * 呼叫信息
     */
    fun obtainCallInfo():SignallingCallInfo{
        // Each field is read through safe calls, so a null event or channel info yields info with
        // null fields instead of throwing. The fourth argument is always null here.
        return SignallingCallInfo(
            event?.channelInfo?.channelId,
            event?.channelInfo?.channelName,
            event?.inviterAccountId,
            null,
            event?.requestId
        )
    }

    /**
     * 获取当前自定义信令事件
     */
    fun getSignallingAction():String? = GsonUtils.fromJson(event?.serverExtension,CtrlModel::class.java)
        ?.type?.desc

    /**
     * 是否是取消邀请信令
     */
    fun isCancelAccept() = event?.eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE
    /**
     * 是否是被动邀请
     */
    fun isPassiveInvite() = event?.eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE

    /**
     * 是否是关闭房间
     */
    fun isCloseRoom() = event?.eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CLOSE

    /**
     * 是否是拒绝邀请
     */
    fun isRejectInvite() = event?.eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_REJECT
}
