/*
 * Contract for swapping out how user profiles are read, fetched and updated, with results
 * delivered through optional FetchCallback instances.
 */
package com.netease.yunxin.kit.corekit.im2.extend

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.params.V2NIMUserUpdateParams

/**
 * Change userInfo apis
 */
interface V2IUserInfoDelegate {

    fun getUserInfo(accountIds: MutableList<String>, callback: FetchCallback<List<V2NIMUser>>?)

    fun fetchUserInfo(accountIds: MutableList<String>, callback: FetchCallback<List<V2NIMUser>>?)

    /**
     * Success carries Void, so the data passed to onSuccess can only be null.
     */
    fun updateUserInfo(params: V2NIMUserUpdateParams, callback: FetchCallback<Void>?)

}
