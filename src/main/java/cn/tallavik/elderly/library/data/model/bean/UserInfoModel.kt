/*
 * Parcelable wrapper that pairs the profile under JSON key "user" with a private SocialInfo list
 * from "sysSocialVos".
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class UserInfoModel(
    @field:SerializedName("user")
    val userInfo: UserInfo,

    @field:SerializedName("sysSocialVos")
    private val socialInfoList: List<SocialInfo>
) : Parcelable
