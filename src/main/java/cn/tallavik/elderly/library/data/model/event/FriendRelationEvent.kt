/*
 * Event object that wraps one FriendInfo describing a friend change.
 */
package cn.tallavik.elderly.library.data.model.event

data class FriendRelationEvent(
    val friendInfo: FriendInfo
)
