/*
 * Parcelable Gson bean describing a user's linked social account: its ids, login source and
 * display profile fields.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The clientId property is filled from the JSON key tenantId, so the Kotlin name can change
 * without touching the serialized name.
 */
@Parcelize
data class SocialInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("tenantId")
    val clientId: String,
    @SerializedName("authId")
    val authId: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("avatar")
    val avatar: String
) : Parcelable
