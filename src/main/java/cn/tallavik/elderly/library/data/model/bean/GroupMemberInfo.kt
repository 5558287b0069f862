/*
 * Holds one group member's profile, call state and media flags. Gson can read it from JSON, where
 * the callState and online keys map to fields. Android components can pass it around as a
 * Parcelable. The helper methods only read the stored userType, callState and uid, and isSelf
 * compares uid with the id that UserDataManager returns.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.CallState
import cn.tallavik.elderly.library.data.model.enums.CallType
import cn.tallavik.elderly.library.data.model.enums.UserType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class GroupMemberInfo(
    var uid: Long = UNDEFINED_UID,
    var nickname: String = "",
    var alias: String = "",
    var avatar: String = "",
    val tag: String? = "",
    val status: Int = 0,
    @SerializedName("callState")
    var callState: CallState? = CallState.IDLE,
    @SerializedName("online")
    val isOnline: Boolean = false,
    //RTC 用户id
    var rtcUid: Int = 0,
    var phoneNumber: String? = "",
    val callType: CallType? = CallType.DEFAULT,
    var userType: UserType = UserType.USER_MOBILE,
    var isChecked: Boolean = false,
    var isSelectable: Boolean = true,
    var isVideoOn: Boolean = false,
    var isAudioOn: Boolean = false
) : Parcelable {
    fun isDeviceType() = userType == UserType.USER_DEVICE
    fun isOnCalling() = callState == CallState.ON_CALL
    /**
     * Converts the manager's id with toLong before comparing, so a member left at UNDEFINED_UID 0
     * matches only when that id is also 0.
     */
    fun isSelf(): Boolean = UserDataManager.getUserId().toLong() == uid

    companion object {
        const val UNDEFINED_UID = 0L
    }
}
