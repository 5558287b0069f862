/*
 * One auto-answer option with a title, an AutoAnswerType and a seconds value, parcelable and read
 * by Gson; isChecked has no SerializedName, so Gson uses its field name, and AutoAnswerConfig
 * overwrites it when resolving the selection.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import cn.tallavik.elderly.library.data.model.enums.AutoAnswerType

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoAnswerSettingInfo(
    /**
     * 标题
     */
    @SerializedName("title")
    val title: String,
    /*
     * Ref:
     *  1、cn.tallavik.elderly.library.data.model.enums.AutoAnswerType
     */
    @SerializedName("type")
    val settingType: AutoAnswerType,
    var isChecked: Boolean,
    @SerializedName("seconds")
    private val seconds: Int,
) : Parcelable
