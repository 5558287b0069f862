/*
 * Turns a failed fetch of the friend-application list into a FetchCallback error, taking the code
 * and message from the ResultInfo.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.model.FriendAddApplicationResult
import com.netease.yunxin.kit.corekit.model.ResultInfo

/**
 * 获取好友通知列表失败回调
 *
 * @param callback FetchCallback
 * @param result 服务器返回的通知列表
 */
internal class ContactRepoNotificationListError(
    private val callback: FetchCallback<FriendAddApplicationResult>,
    private val result: ResultInfo<V2NIMFriendAddApplicationResult>
) {
    operator fun invoke() {
        // If result.msg is null, the callback receives code -1 and an empty message.
        callback.onError(result.msg?.code ?: -1, result.msg?.message ?: "")
    }
}
