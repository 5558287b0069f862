/*
 * Meeting states, each with an Int code, a Chinese label and a text color. Gson matches the JSON
 * strings "1" to "6" to the entries.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Color.parseColor runs once per entry when the enum loads. A six-digit value such as "#FF8A00"
 * becomes an opaque ARGB int with alpha FF, and lowercase hex like "#f05654" parses the same way.
 */
@Parcelize
enum class NewMeetingStatus(val status: Int, val description: String, @ColorInt val textColor: Int) : Parcelable {

    /**
     * 待开始
     */
    @SerializedName("1")
    STATUS_READY(1, "待开始", Color.parseColor("#FF8A00")),

    /**
     * 进行中
     */
    @SerializedName("2")
    STATUS_ATTEND(2, "进行中", Color.parseColor("#1DC0B3")),

    /**
     * 已取消
     */
    @SerializedName("3")
    STATUS_CANCEL(3, "已取消", Color.parseColor("#f05654")),

    /**
     * 已结束
     */
    @SerializedName("4")
    STATUS_RECYCLE(4, "已结束", Color.parseColor("#DC3D3D")),

    /**
     * 已离开
     */
    @SerializedName("5")
    STATUS_LEAVE(5, "已离开", Color.parseColor("#798DFA")),

    /**
     * 会议已终止
     */
    @SerializedName("6")
    STATUS_END(6, "已终止", Color.parseColor("#E99D42")),

}
