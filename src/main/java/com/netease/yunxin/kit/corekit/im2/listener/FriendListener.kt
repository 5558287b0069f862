/*
 * Open adapter that implements every SDK friend listener method as a no-op, so subclasses override
 * only the events they need.
 */
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.nimlib.sdk.v2.friend.V2NIMFriend
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener
import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendDeletionType

/***
 * Empty default implementation of the SDK friend listener.
 */
open class FriendListener : V2NIMFriendListener {

    override fun onFriendAdded(friend: V2NIMFriend?) {}

    /**
     * Both accountId and type are nullable, so overrides must check them before use.
     */
    override fun onFriendDeleted(accountId: String?, type: V2NIMFriendDeletionType?) {}

    override fun onFriendAddApplication(application: V2NIMFriendAddApplication?) {}

    override fun onFriendAddRejected(application: V2NIMFriendAddApplication?) {}

    override fun onFriendInfoChanged(friend: V2NIMFriend?) {}

}
