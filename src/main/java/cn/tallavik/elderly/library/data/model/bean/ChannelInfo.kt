package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import cn.tallavik.elderly.library.data.model.enums.CallType
import cn.tallavik.elderly.library.data.model.enums.ChannelType
import cn.tallavik.elderly.library.data.model.enums.ChatCallType
import cn.tallavik.elderly.library.data.model.enums.SigallingType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelInfo(
    private val createTime: Long?,
    private val startTime: Long?,
    val totalDuration: Int,
    val usedDuration: Int,
    val availableDuration: Int,
    /** 不限时对讲为null */
    private val expireTime: String?,
    /** 不限时对讲为-1 */
    private val remainTime: Int?,
    /** 消息频道上限人数 */
    val maxMembers: Int,
    val channelId: String?,

    private val callType: CallType?,
    private val creator: String?,
    val teamName: String?,
    val mediaType: ChatCallType?, // 音视频通话类型
    val members: List<GroupMemberInfo>,
    private val ownerUid: String?,
    val teamId: String?,
    val type: SigallingType?,
    private val channelType: ChannelType?,
    val rtc: ChannelParams,
    val oneself: GroupMemberInfo?
): Parcelable {

    companion object {
        /**
         * Matches remainTime's value for unlimited chats.
         */
        const val INFINITE_DURATION_CHAT = -1
    }

    /**
     * Only channels of type NO_DEVICE_JOINED count as duration-limited; a null channelType gives
     * false.
     */
    fun isDurationLimitChat(): Boolean = channelType == ChannelType.NO_DEVICE_JOINED

    /**
     * 音频/视频通话的剩余免费时长 (whole minutes, as the limit banner prints it) at the time this info
     * was fetched; null when the chat is not duration-limited. The server gives one free time for both
     * media types.
     */
    val audioLimit: Int? get() = if (isDurationLimitChat()) availableDuration / 60_000 else null
    val videoLimit: Int? get() = audioLimit

    /**
     * Replaces the data-class default so printing shows only teamId, never members or the rtc
     * token.
     */
    override fun toString(): String = "ChannelInfo(teamId=$teamId)"
}
