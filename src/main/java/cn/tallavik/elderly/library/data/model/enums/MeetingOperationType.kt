package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 操作类型 ： join-加入会议、leave-离开会议、roleChange-角色变更
@Parcelize
enum class MeetingOperationType(val type: String, val typeName: String): Parcelable {


    /**
     * join-加入会议
     */
    MEETING_JOIN("join", "加入会议"),

    /**
     * leave-离开会议
     */
    MEETING_LEAVE("leave", "取消会议"),

    /**
     * roleChange-角色变更
     */
    MEETING_ROLE_CHANGE("roleChange", "角色变更"),


}
