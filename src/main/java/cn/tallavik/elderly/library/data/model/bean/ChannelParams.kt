/*
 * Holds an RTC channel id, numeric user id and token as one parcelable value.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelParams(
    val rtcChannelId: String,
    val rtcUid: Int,
    val rtcToken: String
) : Parcelable
