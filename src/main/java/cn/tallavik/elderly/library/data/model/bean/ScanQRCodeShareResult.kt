package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import cn.tallavik.elderly.library.data.model.enums.MeetingMode
import cn.tallavik.elderly.library.data.model.enums.NewMeetingStatus

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @param subject 会议主题
 * @param state 会议状态
 */
@Parcelize
data class ScanQRCodeShareResult(
    private val subject: String,
    private val meetingNum: String,
    @SerializedName("state")
    private var state: NewMeetingStatus?,
    @SerializedName("meetingMode")
    private var meetingMode: MeetingMode?,
    @SerializedName("startTime")
    private var startTime: Long,
    @SerializedName("reservationStartTime")
    private var reserveStartTime: Long,
    @SerializedName("endTime")
    private var endTime: Long,
    @SerializedName("reservationEndTime")
    private var reserveEndTime: Long,
    @SerializedName("password")
    private var password: String?,
    @SerializedName("cumulativeDuration")
    private var cumulativeDuration: Long?
) : Parcelable, ScanQRCodeResultData
