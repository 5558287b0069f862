/*
 * Holds the state of one group call screen and turns channel data, call time and server replies
 * into LiveData for the screen. The caller sets channelInfo and originMemberMap first, because
 * syncChannelInfo, invite, cancelInvite and rtcCallRemove read channelInfo's ids. syncChannelInfo
 * puts a channel into _latestChannelInfo, and limitTime counts down from that channel's limit.
 * getGroupMembers sends an HTTP GET whose reply goes through GroupMembersDeserializer and
 * GroupMembersResponseHandler to ChatRoomViewModelCallback, which fills _groupMemberListLiveData.
 */
package cn.tallavik.elderly.library.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.CallState
import cn.tallavik.elderly.library.data.model.enums.ChatCallType
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatRoomViewModel : ViewModel() {
    /**
     * Channel this screen works on; while null, the room and invite calls below pass null ids to
     * GroupCall.
     */
    var channelInfo: ChannelInfo? = null
    /**
     * Members keyed by rtc uid, read by queryMemberInfo.
     */
    var originMemberMap: Map<Int, GroupMemberInfo>? = null

    val _speakerOn = MutableLiveData(true)

    val _microphone = MutableLiveData(false)

    val _remoteMicrophone = MutableLiveData(Pair(0, true))

    val _remoteCamera = MutableLiveData(Pair(0, true))

    val _camera = MutableLiveData(false)

    val _groupMemberInfo = MutableLiveData<GroupMemberInfo?>()

    val _groupMemberListLiveData = MutableLiveData<List<GroupMemberInfo>?>()

    /**
     * "mm:ss" text written by setRemainSecondVisible once 60 seconds or fewer remain.
     */
    val _remainOneMinutesTime = MutableLiveData<String?>()

    val _showRemainSeconds = MutableLiveData(false)

    val _latestChannelInfo = MutableLiveData<ChannelInfo>()

    val _joinSuccess = MutableLiveData<Int?>()

    val _memberLeave = MutableLiveData<Int?>()

    // Read-only views of the values above, under the names the screens observe.
    val joinSuccess: LiveData<Int?> get() = _joinSuccess
    val memberLeave: LiveData<Int?> get() = _memberLeave
    val remoteCamera: LiveData<Pair<Int, Boolean>> get() = _remoteCamera
    val remoteMicrophone: LiveData<Pair<Int, Boolean>> get() = _remoteMicrophone
    val groupMemberInfo: LiveData<GroupMemberInfo?> get() = _groupMemberInfo
    val showRemainSeconds: LiveData<Boolean> get() = _showRemainSeconds
    val latestChannelInfo: LiveData<ChannelInfo>
        @JvmName("latestChannelInfo") get() = _latestChannelInfo

    // Remaining call time, re-emitted every second for the latest channel
    val limitTime: LiveData<Int> = _latestChannelInfo.switchMap { channel ->
        liveData(Dispatchers.Main) {
            // Limit and media type come from the channel captured here; only
            // GroupCall.getCallTime() changes between ticks. Each new _latestChannelInfo value
            // gets its own source through switchMap.
            val mediaType = channel.mediaType
            while (true) {
                // Example: audio call with audioLimit 600 and call time 540 emits 60. A null or
                // zero limit, or any other media type, emits nothing, but the loop keeps ticking.
                when {
                    mediaType == ChatCallType.CALL_TYPE_AUDIO && (channel.audioLimit ?: 0) > 0 -> {
                        emit(channel.audioLimit!! - GroupCall.getCallTime())
                    }
                    mediaType == ChatCallType.CALL_TYPE_VIDEO && (channel.videoLimit ?: 0) > 0 -> {
                        emit(channel.videoLimit!! - GroupCall.getCallTime())
                    }
                }
                // The loop has no exit; it ends only when the liveData builder cancels its block.
                delay(1000)
            }
        }
    }

    /**
     * Does nothing above 60. For 45 it shows the countdown and writes "00:45", and for 60 it
     * writes "01:00". _showRemainSeconds is set only while it is false, so observers see true
     * once.
     */
    fun setRemainSecondVisible(second: Int) {
        if (second <= 60) {
            if (_showRemainSeconds.value == false) {
                _showRemainSeconds.value = true
            }
            _remainOneMinutesTime.value = String.format(
                "%02d:%02d",
                second / 60, second % 60
            )
        }
    }

    fun syncChannelInfo(deviceId: String?) {
        viewModelScope.launch {
            GroupCall.run {
                // Member uids are sent as strings, along with the team id, team name and media
                // type taken from channelInfo.
                createRoom(
                    deviceId,
                    channelInfo?.members?.map { it.uid.toString() },
                    channelInfo?.teamId,
                    channelInfo?.teamName,
                    channelInfo?.mediaType?.type,
                ).run {
                    // On success the server's channel is posted, unless data is null, in which
                    // case nothing is posted. On failure the local channelInfo is posted instead,
                    // so limitTime still restarts.
                    if (isSuccess) data?.let { _latestChannelInfo.value = it }
                    else _latestChannelInfo.value = channelInfo
                }
            }
        }
    }

    /** 房间成员: the member with this rtc uid, or a bare member carrying only the uid; in the RTC room, so on call */
    fun queryMemberInfo(rtcUid: Int): GroupMemberInfo =
        (originMemberMap?.get(rtcUid) ?: GroupMemberInfo(rtcUid = rtcUid)).also { it.callState = CallState.ON_CALL }

    /** 查询群组成员 (with their call states) into _groupMemberListLiveData */
    fun getGroupMembers(teamId: String?) {
        // Callback id 2 stores the member list. Id 3 falls to the else branch, which clears the
        // list only when desc is non-null.
        val dsl = ApiDSL<List<GroupMemberInfo>>()
        dsl.ok(ChatRoomViewModelCallback(this, 2))
        dsl.fail(ChatRoomViewModelCallback(this, 3))
        // The current device id is sent with the team id. The reply is parsed as ResultData of a
        // member list before the handler runs.
        Api.genBaseUrl("channel/groupMembers", null)
            .httpGet(listOf("teamId" to teamId, "currentDeviceUid" to UserDataManager.getCurrentDeviceId()))
            .header(Api.generateHeader())
            .response(GroupMembersDeserializer(Gson()), GroupMembersResponseHandler(dsl))
    }

    /** 刷新房间信息 into latestChannelInfo */
    fun getLatestChannelInfo() {
        // Same as syncChannelInfo for the device now in use.
        syncChannelInfo(UserDataManager.getCurrentDeviceId())
    }

    /** 邀请成员加入当前房间 */
    fun invite(accountId: String?) {
        // Runs in viewModelScope, so the invite is cancelled along with the view model.
        viewModelScope.launch {
            GroupCall.instance().invite(channelInfo?.channelId, accountId, channelInfo?.teamId)
        }
    }

    /** 取消对其他成员（除自己外）的邀请 */
    fun cancelInvite() {
        viewModelScope.launch {
            // Sends one cancel request per member other than self. A null channelInfo or member
            // list sends none.
            channelInfo?.members?.filter { !it.isSelf() }?.forEach {
                GroupCall.instance().cancelInvite(channelInfo?.channelId, it.uid.toString(), channelInfo?.teamId)
            }
        }
    }

    /** 离开房间 (this room when [channelId] is null) */
    fun rtcCallRemove(channelId: String?) {
        // Runs directly, not in a coroutine. A null channelId means this room's own id.
        GroupCall.instance().leaveRoom(channelId ?: channelInfo?.channelId, channelInfo?.teamId)
    }
}
