/*
 * Exposes AI user listing, proxied AI model calls and AI listener registration as static entry
 * points that hand their arguments straight to AIServiceProvider; nothing is returned, so results
 * come back only through the given callback or listener.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.ai.V2NIMAIListener
import com.netease.nimlib.sdk.v2.ai.model.V2NIMAIUser
import com.netease.nimlib.sdk.v2.ai.params.V2NIMProxyAIModelCallParams
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.AIServiceProvider

object AIRepo {

  /**
   * JvmStatic lets Java code call these as AIRepo.method() without the INSTANCE field.
   */
  @JvmStatic
  fun addAIListener(listener: V2NIMAIListener) {
    AIServiceProvider.addAIListener(listener)
  }

  @JvmStatic
  fun getAIUserList(callback: FetchCallback<List<V2NIMAIUser>>) {
    AIServiceProvider.getAIUserList(callback)
  }

  @JvmStatic
  fun proxyAIModelCall(params: V2NIMProxyAIModelCallParams, callback: FetchCallback<Void>) {
    AIServiceProvider.proxyAIModelCall(params, callback)
  }

  @JvmStatic
  fun removeAIListener(listener: V2NIMAIListener) {
    AIServiceProvider.removeAIListener(listener)
  }
}
