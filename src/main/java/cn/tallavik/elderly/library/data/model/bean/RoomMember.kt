/*
 * Holds whether one room member's video and audio are on, both off by default, and compares
 * members by these two flags.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Define video and audio.
 */

@Parcelize
class RoomMember(
    private var isVideoOn: Boolean = false,
    private var isAudioOn: Boolean = false
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomMember) return false

        if (isVideoOn != other.isVideoOn) return false
        if (isAudioOn != other.isAudioOn) return false

        return true
    }

    /**
     * Boolean hashes are 1231 for true and 1237 for false, so video on and audio off gives
     * 31*1231+1237 = 39398.
     */
    override fun hashCode(): Int {
        var result = isVideoOn.hashCode()
        result = 31 * result + isAudioOn.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoomMember(isVideoOn=$isVideoOn, isAudioOn=$isAudioOn)"
    }
}
