/*
 * Parcelable, Gson-mapped body with a required authId and a nullable nickname and avatar; all
 * three are private vals, so outside code sets them only through the constructor or copy.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BindingBody(
    /*
     * 对应的用户 Id
     */
    @SerializedName("authId")
    private val authId: String,
    /*
     * 对应的用户昵称
     */
    @SerializedName("nickname")
    private val nikeName: String?,
    /*
     * 对应的用户头像的链接
     */
    @SerializedName("avatar")
    private val avatar: String?,
) : Parcelable
