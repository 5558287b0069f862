/*
 * Immutable member-invite message record; @Parcelize generates its Parcelable code so it can be
 * passed through an Intent or Bundle.
 */
package cn.tallavik.elderly.library.data.model.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MemberInvite(
    val content: String,
    val msgId: String,
    val read: Boolean,
    val receipt: Boolean,
    val status:String,
    val statusCode: Int,
    val title: String,
    val type: String,
    val updateTime: Long) : Parcelable
