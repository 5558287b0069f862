/*
 * Parcelable group of contact members under one group key, filled by Gson from "members" and
 * "alphabetical"; members may be null.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceContactsMemberWrapper(
    /**
     * 成员
     */
    @SerializedName("members")
    val members: MutableList<GroupMemberInfo>?,
    /**
     * 分组标识
     */
    @SerializedName("alphabetical")
    val alphabetical: String,
) : Parcelable
