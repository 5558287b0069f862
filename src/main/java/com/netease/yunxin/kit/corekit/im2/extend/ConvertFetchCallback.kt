/*
 * Adapts a FetchCallback of R so it can receive T results: errors pass straight through, and
 * success data, null included, is mapped by convert first.
 */
package com.netease.yunxin.kit.corekit.im2.extend

class ConvertFetchCallback<T, R>(
    private val callback: FetchCallback<R>,
    private val convert: (t: T?) -> R
) : FetchCallback<T> {

    override fun onError(code: Int, msg: String?) {
        callback.onError(code, msg)
    }

    override fun onSuccess(data: T?) {
        callback.onSuccess(convert(data))
    }
}
