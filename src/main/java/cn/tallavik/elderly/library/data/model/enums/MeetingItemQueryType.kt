package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 4：会议id查询  5：会议号查询
 */
@Parcelize
enum class MeetingItemQueryType(val type: Int, val typeName: String) : Parcelable {

    /**
     * 4：会议id查询
     */
    MEETING_QUERY_TYPE_ID(4, "会议id"),

    /**
     * 5：会议号查询
     */
    MEETING_QUERY_TYPE_NUMBER(5, "会议号"),

}
