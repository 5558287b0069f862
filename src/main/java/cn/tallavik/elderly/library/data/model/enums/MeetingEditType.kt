package cn.tallavik.elderly.library.data.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//  1-修改、2-取消、3-结束
@Parcelize
enum class MeetingEditType(val type: Int, val typeName: String): Parcelable {


    /**
     *  1-修改会议
     */
    MEETING_MODIFY(1, "修改会议"),

    /**
     * 2-取消会议
     */
    MEETING_CANCEL(2, "取消会议"),

    /**
     *  3-结束会议
     */
    MEETING_END(3, "结束会议"),


}
