/*
 * Receives contact changes as a change type plus the affected users, and also receives friend
 * requests as they arrive or are rejected.
 */
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.yunxin.kit.corekit.im2.model.FriendAddApplicationInfo
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend

interface ContactListener {
    fun onContactChange(type: ContactChangeType, list: List<UserWithFriend>)
    fun onFriendAddApplication(info: FriendAddApplicationInfo)
    fun onFriendAddRejected(info: FriendAddApplicationInfo)
}
