/*
 * One page of devices, where the JSON "list" key fills dataList, which starts as an empty mutable
 * list.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceBaseInfoModel(
    @SerializedName("list")
    val dataList: MutableList<DeviceInfo> = mutableListOf()
) : PageBaseInfo(), Parcelable
