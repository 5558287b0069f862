/*
 * Parcelable through @Parcelize, so a call type can travel in Intent extras.
 */
package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 呼叫类型: ACTIVE 为发起呼叫的一方
 */
@Parcelize
enum class CallType : Parcelable {
    DEFAULT,
    ACTIVE
}
