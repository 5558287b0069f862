/*
 * Resumes a coroutine waiting for a team message's read-receipt detail with the object the SDK
 * returned.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceiptDetail
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 获取群消息已读回执详情，成功接口
 */
internal class GetTeamMessageReceiptDetailSuccessCallback(
    private val continuation: Continuation<ResultInfo<V2NIMTeamMessageReadReceiptDetail>>
) : V2NIMSuccessCallback<V2NIMTeamMessageReadReceiptDetail> {
    override fun onSuccess(result: V2NIMTeamMessageReadReceiptDetail?) {
        // The detail is wrapped as given, so a null result reaches the caller as null data.
        continuation.resume(ResultInfo(result))
    }
}
