package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 会议模式 (only carried by ScanQRCodeShareResult)
 */
@Parcelize
enum class MeetingMode : Parcelable {
    AUDIO,
    VIDEO
}
