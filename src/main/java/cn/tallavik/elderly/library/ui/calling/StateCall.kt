package cn.tallavik.elderly.library.ui.calling

import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * recording status changes related to invitation and joining logic
 *
 * will be used by the wrapper class [Callling]
 */
class StateCall {
    
    /**
     * Writers inside the module use the mutable flow; others only see the read-only StateFlow,
     * which does not re-emit an equal value.
     */
    internal val _exit = MutableStateFlow(false)
    
    /**
     * abort a live or passive call invitation
     * (hang up the call while ringing, or decline the call)
     */
    val exitPage: StateFlow<Boolean> = _exit
    
    /**
     * Stays null until the call's channel is known.
     */
    internal val _channelInfo = MutableStateFlow<ChannelInfo?>(null)
    
    /**
     * a [ChannelInfo] of this call
     */
    val channelInfo: StateFlow<ChannelInfo?> = _channelInfo
    
    /**
     * Null until a call type has been set.
     */
    internal val _callType = MutableStateFlow<CallHandlerImpl2.CallType?>(null)
    
    /**
     * the type of user call
     */
    val callType: StateFlow<CallHandlerImpl2.CallType?> = _callType
    
    internal val _joinCallRoomResult =
        MutableStateFlow<CallHandlerImpl2.JoinState>(CallHandlerImpl2.JoinState.Loading)
    
    /**
     * the result of joining the call room, starting at [CallHandlerImpl2.JoinState.Loading]
     */
    val joinCallRoomResult: StateFlow<CallHandlerImpl2.JoinState> = _joinCallRoomResult
    
}
