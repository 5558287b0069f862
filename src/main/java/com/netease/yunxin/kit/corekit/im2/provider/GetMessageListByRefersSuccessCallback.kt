/*
 * Resumes a coroutine waiting for messages fetched by reference with the list the SDK returned.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 根据消息引用列表，获取消息列表，成功接口
 */
internal class GetMessageListByRefersSuccessCallback(
    private val continuation: Continuation<ResultInfo<List<V2NIMMessage>>>
) : V2NIMSuccessCallback<List<V2NIMMessage>> {
    override fun onSuccess(result: List<V2NIMMessage>?) {
        // The list is wrapped as given, so a null from the SDK stays null.
        continuation.resume(ResultInfo(result))
    }
}
