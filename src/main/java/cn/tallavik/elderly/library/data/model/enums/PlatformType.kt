package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 平台类型 (numbers chosen here: the backend stand-in uses the same ones)
 */
@Parcelize
enum class PlatformType(val platformType: Int) : Parcelable {
    ANDROID(1),
    ANDROID_HD(2)
}
