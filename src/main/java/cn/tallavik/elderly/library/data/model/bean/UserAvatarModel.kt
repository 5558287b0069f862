/*
 * Parcelable holder for one avatar URL, read from the JSON key "avatar".
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class UserAvatarModel(
    @field:SerializedName("avatar")
    val avatarUrl: String
) : Parcelable
