/*
 * Parcelable through @Parcelize, so the room type can be put into an Intent or Bundle directly.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 房间类型: NO_DEVICE_JOINED 表示没有设备加入, 通话受免费时长限制
 */
@Parcelize
enum class ChannelType : Parcelable {
    DEFAULT,
    NO_DEVICE_JOINED
}
