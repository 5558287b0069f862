package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 通用配置项
 * 包含麦克风和摄像头的开启状态
 */
@Parcelize
data class GeneralConfigItem(
    @SerializedName("microphone")
    var isOpenMicrophone: Boolean = false,
    @SerializedName("camera")
    var isOpenCamera: Boolean = false
) : Parcelable
