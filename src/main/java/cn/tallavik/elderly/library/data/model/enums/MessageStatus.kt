package cn.tallavik.elderly.library.data.model.enums

/**
 * 消息状态. Sent by name in `status`, with its code in `statusCode`; the codes are chosen here
 * (SYSTEM_TEAM_CREATE = 100 as TeamAction's comment says) and the backend stand-in uses the same.
 * [show]: the message row shows a status label; [showNotification]: an arriving message pops a bubble.
 */
enum class MessageStatus(val code: Int, val show: Boolean, val showNotification: Boolean) {
    VERIFY_ACTIVE_APPLY(1, false, true),
    VERIFY_PASSIVE_APPLY(2, false, true),
    VERIFY_AGREE(3, true, true),
    VERIFY_REFUSE(4, true, true),
    VERIFY_BIND(5, false, true),
    SYSTEM_TEAM_CREATE(100, false, false),
    SYSTEM_RESET(200, false, true),
    SYSTEM_RESET_REFUSE(201, true, true),
    SYSTEM_CONFIG_UPDATE(202, false, false),
    SYSTEM_VERSION_UPDATE(203, false, false),
    SYSTEM_TEAM_ON_CALL(204, false, false),
    SYSTEM_TEAMS_UPDATE(205, false, false),
    SYSTEM_PROFILE_UPDATE(206, false, false),
    SYSTEM_LEAVE(207, false, true),
    SYSTEM_KICK_OUT(208, false, true),
    SYSTEM_AGREEMENT(209, false, false),
    SYSTEM_ADMIN_UPDATE(210, false, true),
    CALL_REFUSE(300, true, false),
    CALL_NO_ANSWER(301, true, false),
    CALL_CANCEL(302, true, false),
    CALL_AGREE(303, true, false)
}
