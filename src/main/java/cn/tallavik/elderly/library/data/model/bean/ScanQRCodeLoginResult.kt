package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import cn.tallavik.elderly.library.data.model.enums.PlatformType

import kotlinx.parcelize.Parcelize

/**
 * 扫码登录请求返回结果
 */
@Parcelize
data class ScanQRCodeLoginResult(
    private val id: String,
    private val platformType: PlatformType,
    private val platformName: String,
    private val platformIcon: String,
    private val platformTips: String,
    private val code: String
) : Parcelable, ScanQRCodeResultData
