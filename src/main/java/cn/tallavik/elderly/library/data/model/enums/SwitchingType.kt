/*
 * Scopes of incoming device messages. They range from only the current account's own messages to
 * any account's devices, and the type string equals the JSON value "1" to "3".
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SwitchingType(val type: String) : Parcelable {


    /**
     * 接收当前账户的全部消息，不包括其他设备消息
     */
    @SerializedName("1")
    SWITCH_NEW_ONE_DEVICE("1"),

    /**
     * 接收相同账户的全部设备消息
     */
    @SerializedName("2")
    SWITCH_SAME_OTHER_DEVICE("2"),

    /**
     * 接收任意账户的设备消息
     */
    @SerializedName("3")
    SWITCH_NEW_OTHER_DEVICE("3"),

}
