/*
 * No-op adapter for the SDK user listener, covering profile changes and block-list additions and
 * removals.
 */
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.V2NIMUserListener

open class UserListener: V2NIMUserListener {

    override fun onUserProfileChanged(list: MutableList<V2NIMUser>?) {}

    override fun onBlockListAdded(user: V2NIMUser?) {}

    /**
     * Removal reports only an account id, not a user object.
     */
    override fun onBlockListRemoved(accountId: String?) {}

}
