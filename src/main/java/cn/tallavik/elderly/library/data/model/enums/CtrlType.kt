/*
 * Lists the control commands: default, refresh and starting a real-time call.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each desc equals its serialized name, so desc can supply the same string that Gson writes.
 */
@Parcelize
enum class CtrlType(val desc: String): Parcelable {

    /**
     * 默认
     */
    @SerializedName("DEFAULT")
    DEFAULT("DEFAULT"),

    /**
     * 刷新
     */
    @SerializedName("REFRESH")
    REFRESH("REFRESH"),

    /**
     * 触发即时通话
     */
    @SerializedName("START_RTC")
    START_RTC("START_RTC"),


}
