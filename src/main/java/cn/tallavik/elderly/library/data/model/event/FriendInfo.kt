/*
 * Holds a friend's id, name and avatar with the FriendAction applied.
 */
package cn.tallavik.elderly.library.data.model.event

import cn.tallavik.elderly.library.data.model.enums.FriendAction

data class FriendInfo(
    val action:FriendAction,
    val id:String,
    val name:String,
    val avatar:String,
)
