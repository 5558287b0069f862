/*
 * Holds a user's profile as Gson reads it from JSON and as Parcelize passes it between Android
 * components. Several properties take a JSON key that differs from the Kotlin name, such as
 * tenantId for clientId and meetingPrivateNum for meetingPrivateNumMask. Fields without
 * SerializedName use their own name as the key under Gson's default naming. Outside code can read
 * only userId, clientId, avatar, nickName, phoneNumber, imAccId and imToken. Of these, only avatar
 * and nickName can be reassigned.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @property [userId] 用户ID
 * @property [clientId] 租户ID
 * @property [clientName] 租户名
 * @property [avatar] 用户头像地址
 * @property [nickName] 用户昵称
 * @property [userName] 用户名
 * @property [phoneNumber] 手机号
 * @property [meetingPrivateNumMask] 私有号
 * @property [meetingPwd] 会议密码
 */
@Parcelize
class UserInfo(

    @field:SerializedName("userId")
    val userId: Long?,

    @field:SerializedName("tenantId")
    val clientId: String?,

    @field:SerializedName("tenantName")
    private val clientName: String?,

    @field:SerializedName("avatar")
    var avatar: String?,

    @field:SerializedName("nickName")
    var nickName: String?,

    @field:SerializedName("userName")
    private val userName: String?,

    @field:SerializedName("phonenumber")
    val phoneNumber: String?,

    @field:SerializedName("meetingPrivateNum")
    private val meetingPrivateNumMask: String?,

    private val meetingPwd: String?,

    private val email: String,

    private val loginDate: String,

    private val loginIp: String,

    private val meetingShortNum: String?,

    private val meetingUid: String?,

    @field:SerializedName("bindWechat")
    private var bindWechat: Boolean?,

    @field:SerializedName("bindWechatNickName")
    private var bindWechatNickName: String?,

    @field:SerializedName("deptName")
    private var deptName: String?,

    @field:SerializedName("imAccId")
    val imAccId: String?,

    @field:SerializedName("imToken")
    val imToken: String?,

    @field:SerializedName("deviceBind")
    private var deviceBind: Boolean
) : Parcelable {
    /**
     * Lists all twenty constructor properties, private ones included. It quotes the four
     * non-nullable strings and prints the rest bare.
     */
    override fun toString(): String {
        return "UserInfo(userId=$userId, clientId=$clientId, clientName=$clientName, avatar=$avatar, nickName=$nickName, userName=$userName, phoneNumber=$phoneNumber, meetingPrivateNumMask=$meetingPrivateNumMask, meetingPwd=$meetingPwd, email='$email', loginDate='$loginDate', loginIp='$loginIp', meetingShortNum=$meetingShortNum, meetingUid=$meetingUid, bindWechat=$bindWechat, bindWechatNickName=$bindWechatNickName, deptName=$deptName, imAccId=$imAccId, imToken=$imToken, deviceBind=$deviceBind)"
    }

}
