/*
 * Resumes a coroutine waiting for pinned-message entries, turning an SDK error into a failed
 * result with no data.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePin
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetPinnedMessageListFailureCallback(
    private val continuation: Continuation<ResultInfo<List<V2NIMMessagePin>?>>
) : V2NIMFailureCallback {
    override fun onFailure(error: V2NIMError) {
        // The error code and description are copied into ErrorMsg; data is null and the second
        // argument is false.
        continuation.resume(ResultInfo(null, false, ErrorMsg(error.code, error.desc)))
    }
}
