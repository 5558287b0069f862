package cn.tallavik.elderly.library.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.ChatCallType
import cn.tallavik.elderly.library.im.GroupCall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatRoomViewModel : ViewModel() {
    var channelInfo: ChannelInfo? = null
    var originMemberMap: LinkedHashMap<String, MemberStateInfo>? = null

    val _allAudioMuted = MutableLiveData(true)

    val _microphone = MutableLiveData(false)

    val _remoteMicrophone = MutableLiveData(Pair(0, true))

    val _remoteCamera = MutableLiveData(Pair(0, true))

    val _camera = MutableLiveData(false)

    val _groupMemberInfo = MutableLiveData<GroupMemberInfo?>()

    val _groupMemberListLiveData = MutableLiveData<List<GroupMemberInfo>?>()

    val _remainOneMinutesTime = MutableLiveData<String?>()

    val _showRemainSeconds = MutableLiveData(false)

    val _latestChannelInfo = MutableLiveData<ChannelInfo>()

    val _joinSuccess = MutableLiveData<Int?>()

    val _memberLeave = MutableLiveData<Int?>()

    // Remaining call time, re-emitted every second for the latest channel
    val limitTime: LiveData<Int> = _latestChannelInfo.switchMap { channel ->
        liveData(Dispatchers.Main) {
            // The loop has no exit of its own. It stops when switchMap swaps in a newer channel or
            // the liveData block is cancelled after observers go away. A null or zero limit for
            // the current media type emits nothing, but the loop still ticks every second.
            val mediaType = channel.mediaType
            while (true) {
                when {
                    mediaType == ChatCallType.AUDIO && (channel.audioLimit ?: 0) > 0 -> {
                        // Remaining time is the limit minus the call time, e.g. an audioLimit of
                        // 600 with a call time of 540 emits 60.
                        emit(channel.audioLimit!! - GroupCall.getCallTime())
                    }
                    mediaType == ChatCallType.VIDEO && (channel.videoLimit ?: 0) > 0 -> {
                        emit(channel.videoLimit!! - GroupCall.getCallTime())
                    }
                }
                delay(1000)
            }
        }
    }

    /**
     * Values above 60 change nothing. At or below 60 the value is shown as minutes and seconds,
     * e.g. 59 becomes "00:59" and 60 becomes "01:00".
     */
    fun setRemainSecondVisible(second: Int) {
        if (second <= 60) {
            // The visibility flag is written only when it is currently false, so repeated ticks
            // don't re-set it.
            if (_showRemainSeconds.value == false) {
                _showRemainSeconds.value = true
            }
            _remainOneMinutesTime.value = String.format(
                "%02d:%02d",
                second / 60, second % 60
            )
        }
    }

    /**
     * The room is rebuilt from the local channelInfo, with member uids sent as strings.
     */
    fun syncChannelInfo(deviceId: String?) {
        viewModelScope.launch {
            GroupCall.instance().run {
                createRoom(
                    deviceId,
                    channelInfo?.members?.map { it.uid.toString() },
                    channelInfo?.teamId,
                    channelInfo?.teamName,
                    channelInfo?.mediaType?.type,
                ).run {
                    // A successful result with null data leaves the latest channel untouched. A
                    // failed result falls back to the local channelInfo.
                    if (isSuccess) data?.let { _latestChannelInfo.value = it as ChannelInfo? }
                    else _latestChannelInfo.value = channelInfo
                }
            }
        }
    }
}
