/*
 * Wraps an optional FetchCallback so that an interceptor sees success data before it is forwarded,
 * while errors bypass the interceptor.
 */
package com.netease.yunxin.kit.corekit.im2.extend

class InterceptorFetchCallback<T>(
    private val callback: FetchCallback<T>?,
    private var interceptor: ((T?) -> Unit)? = null
) : FetchCallback<T> {

    override fun onError(code: Int, msg: String?) {
        callback?.onError(code, msg)
    }

    override fun onSuccess(data: T?) {
        // Runs first, so its effects are in place when the wrapped callback's onSuccess is called.
        interceptor?.invoke(data)
        callback?.onSuccess(data)
    }
}
