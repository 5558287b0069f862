package cn.tallavik.elderly.library.upgrade.data

import android.os.Parcelable

import cn.tallavik.elderly.library.data.model.enums.PlatformType

import kotlinx.parcelize.Parcelize

/**
 * app 升级使用的数据类
 */
@Parcelize
data class UpgradeInfo(
    val id: String?, // id
    val appCode: Int, // app 版本号
    val appName: String, // app 名称
    val appPackage: String, // 包名
    val appVersion: String, // 版本名称
    val changeLog: String, // 更新描述
    val platform: PlatformType?, // 平台
    val enable: Int?, // 状态
    val url: String, // 下载地址
    val fileSize: Long, // 文件大小

    val forceUpdate: Int?, // 是否强制更新
    val updateTime: String? // 更新时间
) : Parcelable
