package cn.tallavik.elderly.library.data.model.enums

/**
 * FRIEND_ACTION_REMOVE is derived from ADD: 7001 + 1 = 7002.
 */
enum class FriendAction(val code: Int) {


    /**
     * apply for adding friends
     */
    FRIEND_ACTION_ADD(7001),

    /**
     * deleting a friend
     */
    FRIEND_ACTION_REMOVE(FRIEND_ACTION_ADD.code + 1)

}
