/*
 * Wraps one control type for Gson and parcel transfer; a Kotlin caller that omits it gets
 * CtrlType.DEFAULT.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import cn.tallavik.elderly.library.data.model.enums.CtrlType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CtrlModel(
    @SerializedName("type")
    var type: CtrlType? = CtrlType.DEFAULT,
) : Parcelable
