/*
 * Parcelable holder for a serial number, type and nickname. These come from the JSON keys "sn",
 * "type" and "nickname", and all three are private.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class VirtualUserInfoModel(
    @field:SerializedName("sn")
    private val serialNumber: String,
    @field:SerializedName("type")
    private val type: String,
    @field:SerializedName("nickname")
    private val nickName: String
) : Parcelable
