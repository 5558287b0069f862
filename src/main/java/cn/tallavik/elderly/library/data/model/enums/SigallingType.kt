package cn.tallavik.elderly.library.data.model.enums

/**
 * channel/create 的结果类型: 新邀请 / 加入已有房间 / 已在通话中
 */
enum class SigallingType {
    INVITE,
    JOIN_ROOM,
    ON_CALL
}
