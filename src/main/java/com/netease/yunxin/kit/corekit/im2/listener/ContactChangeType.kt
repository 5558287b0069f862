/*
 * Enumerates contact change kinds, which ContactListener receives along with the changed users.
 */
package com.netease.yunxin.kit.corekit.im2.listener

/**
 * user change type
 */
enum class ContactChangeType {
    AddFriend,
    Update,
    DeleteFriend,
    AddBlack,
    RemoveBlack
}
