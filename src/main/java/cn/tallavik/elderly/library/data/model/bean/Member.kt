/*
 * Holds a member's uid, nickname, avatar, tag and operator type, all with defaults, as an open
 * Parcelable class.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import cn.tallavik.elderly.library.data.model.enums.OperatorType
import kotlinx.parcelize.Parcelize

@Parcelize
open class Member(
    var uid: Long = 0L,
    var nickName: String = "",
    var avatar: String = "",
    val tag: String = "",
    val operatorType: OperatorType = OperatorType.DEVICE,
) : Parcelable
