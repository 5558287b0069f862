package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 1：查询置顶会议  2：查询当前用户当前正在参加的会议  3：查询当前用户所有历史会议  4：查询当前用户即时会议列表数据集
 */
@Parcelize
enum class MeetingListQueryType(val type: Int, val typeName: String) : Parcelable {

    /**
     * 1：查询置顶会议
     */
    MEETING_QUERY_TYPE_BANNER(1, "置顶会议"),

    /**
     * 2：查询当前用户当前正在参加的会议
     */
    MEETING_QUERY_TYPE_CURRENT(2, "当前会议"),

    /**
     * 3：查询当前用户所有历史会议
     */
    MEETING_QUERY_TYPE_HISTORY(3, "历史会议"),

    /**
     * 4：查询当前用户即时会议列表数据集
     */
    MEETING_QUERY_TYPE_IMMEDIATE(4, "即时会议"),




}
