package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 设备配置数据模型
 */
@Parcelize
data class DeviceConfigs(
    /**
     * 设备Device ID
     */
    @SerializedName("device")
    val device: String,

    /**
     * 设备版本
     */
    @SerializedName("versionName")
    val versionName: String,

    /**
     * 设备版本Code
     */
    @SerializedName("versionCode")
    val versionCode: String,

    /**
     * 电池电量
     */
    @SerializedName("battery")
    val battery: Int,

    /**
     * 音频通话自动接听配置
     */
    @SerializedName("audioConfig")
    val audioConfig: AutoAnswerConfig?,
    /**
     * 视频通话自动接听配置
     */
    @SerializedName("videoConfig")
    val videoConfig: AutoAnswerConfig?,
) : Parcelable
