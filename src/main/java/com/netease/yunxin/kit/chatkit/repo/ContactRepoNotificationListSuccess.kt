/*
 * Wraps an already converted friend-application list in a FriendAddApplicationResult, together
 * with the server result's paging offset and finished flag, and passes it to the callback's
 * onSuccess.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.model.FriendAddApplicationInfo
import com.netease.yunxin.kit.corekit.im2.model.FriendAddApplicationResult
import com.netease.yunxin.kit.corekit.model.ResultInfo

/**
 * 获取好友通知列表成功回调
 *
 * @param callback FetchCallback
 * @param applications 好友通知列表
 * @param result 服务器返回的通知列表
 */
internal class ContactRepoNotificationListSuccess(
    private val callback: FetchCallback<FriendAddApplicationResult>,
    private val applications: List<FriendAddApplicationInfo>?,
    private val result: ResultInfo<V2NIMFriendAddApplicationResult>
) {
    operator fun invoke() {
        // A null list becomes empty; a null result value gives offset 0 and isFinished true, so
        // the page is reported as the last one.
        callback.onSuccess(
            FriendAddApplicationResult(
                applications ?: emptyList(),
                result.value?.offset ?: 0L,
                result.value?.isFinished ?: true
            )
        )
    }
}
