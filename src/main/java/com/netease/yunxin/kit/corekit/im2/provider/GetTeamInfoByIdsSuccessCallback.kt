/*
 * Adapts a one-shot NIM success callback to a suspended coroutine: onSuccess wraps the team list,
 * null included, in a ResultInfo and resumes cont with it.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.Result
import kotlin.coroutines.Continuation

internal class GetTeamInfoByIdsSuccessCallback<T>(
    internal val cont: Continuation<ResultInfo<List<V2NIMTeam>>>
) : V2NIMSuccessCallback<List<V2NIMTeam>> {

    override fun onSuccess(list: List<V2NIMTeam>?) {
        cont.resumeWith(Result.success(ResultInfo(list)))
    }
}
