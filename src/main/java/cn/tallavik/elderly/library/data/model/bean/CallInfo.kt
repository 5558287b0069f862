package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CallInfo(

    /*
     * NERTC 建立RTC连接的唯一编号
     */
    private val channelId: String?,
    /*
     * 对应的团队名称
     */
    private val teamName: String?,
    /*
     * NIM 内部标识通话房间，和 channelId 映射
     */
    private val channelName: String?,
    /**
     * 呼叫方 accId
     */
    private var callerAccountId: String?,
    /**
     * 被呼叫方 accId
     */
    private var inviteeAccountId: String?,
    /**
    * 全局唯一请求ID
    */
    private var requestId: String?,
) : Parcelable
