/*
 * Parcelable through @Parcelize; USER_DEFAULT is a third value besides mobile and device.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户类型: 手机用户 / 通话设备
 */
@Parcelize
enum class UserType : Parcelable {
    USER_MOBILE,
    USER_DEVICE,
    USER_DEFAULT
}
