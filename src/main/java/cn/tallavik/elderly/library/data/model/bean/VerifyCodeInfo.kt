/*
 * Data class whose generated equals, hashCode and copy cover all six properties, private ones too.
 * Only smsId and next can be read outside. phone has no SerializedName, so it is matched by field
 * name.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyCodeInfo(
    private var phone: String,
    @field:SerializedName("smsId")
    val smsId: String,

    @field:SerializedName("expire")
    private val expire: Long,

    @field:SerializedName("next")
    val next: Int,

    @field:SerializedName("type")
    private val type: Int,

    @field:SerializedName("typeName")
    private val typeName: String
) : Parcelable
