/*
 * Parcelable bean naming one signalling call by channel, caller and invitee accounts and request
 * id, with every field nullable.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignallingCallInfo constructor(
    val channelId: String?,
    val channelName: String?,
    var callerAccountId: String?,
    var inviteeAccountId: String?,
    var requestId: String?,
) : Parcelable
