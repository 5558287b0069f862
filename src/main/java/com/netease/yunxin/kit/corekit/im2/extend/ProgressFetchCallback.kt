/*
 * Callback contract that adds integer progress updates to error and success results.
 */
package com.netease.yunxin.kit.corekit.im2.extend

interface ProgressFetchCallback<T> {

    fun onError(code: Int, errorMsg: String)

    fun onProgress(progress: Int)

    fun onSuccess(data: T?)

}
