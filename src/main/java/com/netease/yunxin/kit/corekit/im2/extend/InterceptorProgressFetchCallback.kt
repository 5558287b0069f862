/*
 * Progress-aware counterpart of InterceptorFetchCallback, where optional hooks see progress and
 * success data before the wrapped callback, if any, receives them.
 */
package com.netease.yunxin.kit.corekit.im2.extend

class InterceptorProgressFetchCallback<T>(
    private val callback: ProgressFetchCallback<T>?,
    private var interceptorSuccess: ((T?) -> Unit)? = null,
    private var interceptorProcess: ((Int?) -> Unit)? = null
) :
    ProgressFetchCallback<T> {
    /**
     * Errors reach only the wrapped callback, and neither hook sees them.
     */
    override fun onError(code: Int, errorMsg: String) {
        callback?.onError(code, errorMsg)
    }

    override fun onProgress(progress: Int) {
        // The hook takes Int?, but the progress passed here is never null.
        interceptorProcess?.invoke(progress)
        callback?.onProgress(progress)
    }

    override fun onSuccess(data: T?) {
        interceptorSuccess?.invoke(data)
        callback?.onSuccess(data)
    }
}
