/*
 * Resumes a coroutine waiting for pinned-message entries with the V2NIMMessagePin list the SDK
 * returned.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePin
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 获取置顶消息列表，成功接口
 */
internal class GetPinnedMessageListSuccessCallback(
    private val continuation: Continuation<ResultInfo<List<V2NIMMessagePin>?>>
) : V2NIMSuccessCallback<List<V2NIMMessagePin>> {
    override fun onSuccess(result: List<V2NIMMessagePin>?) {
        // The list is wrapped as given, so a null from the SDK stays null.
        continuation.resume(ResultInfo(result))
    }
}
