package cn.tallavik.elderly.library.network.model

import android.os.Parcelable

import cn.tallavik.elderly.library.data.model.enums.PlatformType

import kotlinx.parcelize.Parcelize

/**
 * 网络设备传递信息
 */
@Parcelize
data class NetWorkParams(val platform: PlatformType, val baseUrl: String) : Parcelable
