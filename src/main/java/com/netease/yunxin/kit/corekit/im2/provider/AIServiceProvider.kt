/*
 * Wraps the IM SDK's AI service in a single object, forwarding listener registration and turning
 * the SDK's paired success and failure lambdas into either FetchCallback calls or a suspended
 * ResultInfo. Each error path passes on the SDK error's code and desc unchanged. The callback and
 * suspend versions of getAIUserList issue the same request and differ only in how the result is
 * delivered.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.ai.V2NIMAIListener
import com.netease.nimlib.sdk.v2.ai.V2NIMAIService
import com.netease.nimlib.sdk.v2.ai.model.V2NIMAIUser
import com.netease.nimlib.sdk.v2.ai.params.V2NIMProxyAIModelCallParams
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic

object AIServiceProvider {

  private const val TAG = "AIServiceProvider"

  /**
   * Resolved once when the object is first used, and shared by every method below.
   */
  private val aiService = NIMClient.getService(V2NIMAIService::class.java)

  @JvmStatic
  fun addAIListener(listener: V2NIMAIListener) {
    aiService.addAIListener(listener)
  }

  @JvmStatic
  fun getAIUserList(callback: FetchCallback<MutableList<V2NIMAIUser>>) {
    aiService.getAIUserList({ t ->
      callback.onSuccess(t)
    }, { e ->
      callback.onError(e.code, e.desc)
    })
  }

  @JvmStatic
  fun removeAIListener(listener: V2NIMAIListener) {
    aiService.removeAIListener(listener)
  }

  fun proxyAIModelCall(params: V2NIMProxyAIModelCallParams, callback: FetchCallback<Void?>) {
    aiService.proxyAIModelCall(params, {
      // The success lambda's argument is ignored and the caller always receives null.
      callback.onSuccess(null)
    }, { e ->
      callback.onError(e.code, e.desc)
    })
  }

  suspend fun getAIUserList(): ResultInfo<MutableList<V2NIMAIUser>?> {
    // The coroutine stays suspended until the SDK invokes one of the two lambdas, then resumes
    // once with either data or an ErrorMsg.
    return suspendCoroutine { continuation ->
      aiService.getAIUserList({ t ->
        continuation.resume(ResultInfo(data = t))
      }, { e ->
        continuation.resume(ResultInfo(error = ErrorMsg(e.code, e.desc)))
      })
    }
  }
}
