/*
 * Parcelable through @Parcelize, so it can be passed in Bundles and Intents.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 成员操作类型
 */
@Parcelize
enum class OperatorType : Parcelable {
    DEVICE,
    MOBILE
}
