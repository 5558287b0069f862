/*
 * Result callback contract with one error path, carrying a code and a message, and one success
 * path.
 */
package com.netease.yunxin.kit.corekit.im2.extend

interface FetchCallback<T> {

    fun onError(code: Int, msg: String?)

    fun onSuccess(data: T?)
}
