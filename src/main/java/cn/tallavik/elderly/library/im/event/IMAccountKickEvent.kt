package cn.tallavik.elderly.library.im.event

/**
 * 账号别踢下线事件
 */
data class IMAccountKickEvent(val kickReason:String?)
