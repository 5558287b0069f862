/*
 * Parcelable device entry whose name, avatar and selection can be edited. It checks itself against
 * the current device id from UserDataManager and against the admin operate type.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.DeviceAuth
import kotlinx.parcelize.Parcelize

/**
 * Description: 设备信息数据模型
 */

@Parcelize
class DeviceInfo(
    /**
     * 设备名称
     */
    var deviceName: String,
    /**
     *设备序列号
     */
    var deviceSn: String,
    /**
     *设备操作类型
     */
    val operatorType: String,
    /**
     *更新时间
     */
    val updateTime: Long,
    /**
     *设备头像
     */
    var avatar: String,
    /**
     *设备Uid
     */
    val deviceUid: String,
    /**
     * 是否选中
     */
    var isSelected: Boolean
) : Parcelable {
    /**
     * 是否为当前设备
     */
    fun isCurrentDevice(): Boolean {
        // The id is read from UserDataManager on every call, so the result follows any later
        // change of current device.
        return deviceUid == UserDataManager.getCurrentDeviceId()
    }

    /**
     * 是否为设备管理员
     */
    fun isDeviceAdmin(): Boolean {
        // Any operatorType other than the admin type string returns false.
        return operatorType == DeviceAuth.OPERATE_TYPE_ADMIN.type
    }
}
