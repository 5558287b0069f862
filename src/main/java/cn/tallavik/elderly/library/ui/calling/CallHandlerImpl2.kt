/*
 * Runs one group call through GroupCall and reports progress through two state flows: callType for
 * starting an outgoing call and joinState for joining, leaving and closing. An outgoing call
 * creates a room and joins only when the server answers ON_CALL. A passive call creates a room for
 * the team and then joins it. A successful join stores the channel in _channelInfo, which the
 * invite, cancel and close steps read later, so those steps act on nothing useful before a join.
 */
package cn.tallavik.elderly.library.ui.calling

import androidx.lifecycle.DefaultLifecycleObserver
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.enums.SigallingType
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.ui.calling.handler.OnCallChannelHandler2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CallHandlerImpl2 : OnCallChannelHandler2,
    DefaultLifecycleObserver {

    @JvmField
    var _channelInfo: ChannelInfo? = null

    private val scope = MainScope()

    val callType = MutableStateFlow<CallType?>(null)

    /**
     * Stays Loading until onJoin, onLeave or onClose reports an outcome.
     */
    val joinState = MutableStateFlow<JoinState>(JoinState.Loading)

    fun updateCallType(callType: CallType) {
        this.callType.value = callType
    }

    fun updateJoinState(joinState: JoinState) {
        this.joinState.value = joinState
    }

    /**
     * 邀请频道内除自己以外的成员
     */
    private fun onInvite() {
        // Sends one parallel IO invite per member, skipping the current user. If getUserInfo() is
        // null, every member is invited. Each failure is logged, so the other invites still run
        // and awaitAll does not throw.
        scope.launch {
            _channelInfo?.members?.filter {
                it.uid != UserDataManager.getUserInfo()?.userId
            }?.map { user ->
                async(Dispatchers.IO) {
                    try {
                        GroupCall.instance().invite(_channelInfo?.channelId, user.uid.toString(), _channelInfo?.teamId)
                    } catch (e: Exception) {
                        GroupCall.logE("邀请用户失败: ${e.message}")
                    }
                }
            }?.awaitAll()
        }
    }

    override suspend fun cancelInvite() {
        // Unlike onInvite, cancellations run one after another in the caller's coroutine. An
        // exception stops the remaining cancellations and reaches the caller.
        _channelInfo?.members?.filter {
            it.uid != UserDataManager.getUserInfo()?.userId
        }?.forEach { info -> GroupCall.instance().cancelInvite(_channelInfo?.channelId, info.uid.toString(), _channelInfo?.teamId) }
    }

    /**
     * 主动通话
     */
    override fun onActiveCalling(
        teamId: String?,
        uids: List<String>,
        teamName: String?,
        mediaType: String?
    ) {
        scope.launch {
            // A null teamId is sent as an empty string.
            val result = GroupCall.createRoom(UserDataManager.getCurrentDeviceId(), uids, teamId ?: "", teamName, mediaType)
            if (!result.isSuccess) {
                updateCallType(CallType.Error(result.message ?: "操作失败"))
                return@launch
            }
            val info = result.data
            // A null info also lands here. For example, null data gives Error, while any
            // non-ON_CALL type with data gives NewCall and no join is attempted.
            if (info?.type != SigallingType.ON_CALL) {
                updateCallType(if (info != null) CallType.NewCall(info) else CallType.Error(result.message ?: "操作失败"))
                return@launch
            }
            val joinResult = GroupCall.joinRoom(info?.channelId)
            if (!joinResult.isSuccess) {
                updateCallType(CallType.Error(joinResult.message ?: "操作失败"))
                return@launch
            }
            // data is non-null here because the type check above passed.
            updateCallType(CallType.OnCall(result.data!!))
        }
    }

    /**
     * 被动通话
     */
    override fun onPassiveCalling(teamId: String) {
        scope.launch {
            // Sends an empty device id and no uids. A failed result updates no state.
            val result = GroupCall.createRoom("", emptyList(), teamId, null, null)
            if (result.isSuccess) result.data?.let { onJoin(it) }
        }
    }

    /**
     * 加入通话
     */
    override fun onJoin(channelInfo: ChannelInfo) {
        scope.launch {
            val result = GroupCall.joinRoom(channelInfo.channelId)
            if (!result.isSuccess) {
                updateJoinState(JoinState.Error((result.message ?: "")))
                return@launch
            }
            // The channel is kept only after a successful join. onInvite launches its own
            // coroutine, so JoinSuccess is emitted without waiting for the invites.
            _channelInfo = channelInfo
            if (channelInfo.type == SigallingType.INVITE) onInvite()
            updateJoinState(JoinState.JoinSuccess(channelInfo))
        }
    }

    /**
     * 离开通话
     */
    override fun onLeave(channelInfo: ChannelInfo?) {
        scope.launch {
            // The leaveRoom result is not checked, so LeaveSuccess follows whenever the call
            // returns without throwing.
            GroupCall.instance().leaveRoom(channelInfo?.channelId, channelInfo?.teamId)
            updateJoinState(JoinState.LeaveSuccess)
        }
    }

    /**
     * 关闭通话
     */
    override suspend fun onClose() {
        // Invites are cancelled before closing. If a cancellation throws, closeRoom is never
        // reached.
        cancelInvite()
        val result = GroupCall.instance().closeRoom(_channelInfo?.channelId, _channelInfo?.teamId)
        if (!result.isSuccess) {
            updateJoinState(JoinState.Error((result.message ?: "")))
            return
        }
        updateJoinState(JoinState.CloseSuccess(result.message ?: ""))
    }

    /**
     * Outcomes of onActiveCalling: OnCall after a join, NewCall when the server did not report
     * ON_CALL, and Error otherwise.
     */
    sealed interface CallType {
        data class OnCall(val channelInfo: ChannelInfo) : CallType
        data class NewCall(val channelInfo: ChannelInfo) : CallType
        data class Error(val message: String) : CallType
    }

    sealed interface JoinState {
        data class JoinSuccess(val channelInfo: ChannelInfo) : JoinState
        data class CloseSuccess(val message: String) : JoinState
        data object LeaveSuccess : JoinState
        data object Loading : JoinState
        data class Error(val message: String) : JoinState
    }

}
