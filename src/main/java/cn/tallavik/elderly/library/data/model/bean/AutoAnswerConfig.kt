/*
 * Holds the auto-answer settings read by Gson and passed as a Parcelable;
 * getSelectedAutoAnswerSettingInfo maps the selected index to its item.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
open class AutoAnswerConfig(
    /**
     * 是否开启自动接通
     */
    @SerializedName("enabled")
    private var enabled: Boolean,
    /**
     * 自动接通的配置项列表
     */
    @SerializedName("items")
    val items: ArrayList<AutoAnswerSettingInfo>?,
    /**
     * 选中的自动接通 Item 的索引
     */
    @SerializedName("select")
    var selected: Int?,
    /**
     * 自动接通提醒
     */
    @SerializedName("tips")
    var tips: String?,
) : Parcelable {

    constructor() : this(false, arrayListOf(), 0, "")

    fun getSelectedAutoAnswerSettingInfo(): AutoAnswerSettingInfo? {
        items?.withIndex()?.filter {
            // Filter visits every item, so each isChecked is reset: selected = 1 checks only item
            // 1, while a null or out-of-range selected unchecks all and returns null.
            it.value.isChecked = if (selected == null) false else it.index == selected
            return@filter selected != null && it.index == selected
        }?.map { it.value }?.firstOrNull()?.let {
            return it
        }
        return null
    }

}
