/*
 * Team event actions whose codes run in sequence from MessageStatus.SYSTEM_TEAM_CREATE.code. If
 * that base were 100, the codes would run from 100 up to 106.
 */
package cn.tallavik.elderly.library.data.model.enums

/**
 * Each entry reads the code of the entry declared just before it, so the entries must stay in this
 * order. Inserting an entry shifts every code after it.
 */
enum class TeamAction(val code: Int) {

    /**
     * 管理员创建
     */
    TEAM_ACTION_CREATE(MessageStatus.SYSTEM_TEAM_CREATE.code),

    /**
     * 群解散
     */
    TEAM_ACTION_DISMISSED(TEAM_ACTION_CREATE.code + 1),

    /**
     * 本人加入
     */
    TEAM_ACTION_JOINED(TEAM_ACTION_DISMISSED.code + 1),

    /**
     * 本人离开
     */
    TEAM_ACTION_LEFT(TEAM_ACTION_JOINED.code + 1),

    /**
     * 加入成员
     */
    TEAM_ACTION_MEMBER_JOINED(TEAM_ACTION_LEFT.code + 1),

    /**
     * 离开成员
     */
    TEAM_ACTION_MEMBER_LEFT(TEAM_ACTION_MEMBER_JOINED.code + 1),

    /**
     * 公告通知
     */
    TEAM_ACTION_INFO_CHANGED(TEAM_ACTION_MEMBER_LEFT.code + 1)

}
