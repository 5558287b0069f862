/*
 * Stores a request's success and failure callbacks, each taking a ResultData<T>, for other code to
 * invoke; fail and ok assign them DSL-style.
 */
package cn.tallavik.elderly.library.network

import androidx.annotation.Keep
import cn.tallavik.elderly.library.network.model.ResultData

@Keep
class ApiDSL<T> {

    internal var fail: ((ResultData<T>) -> Unit)? = null
    internal var ok: ((ResultData<T>) -> Unit)? = null

    fun fail(data: ((ResultData<T>) -> Unit)) {
        fail = data
    }

    fun ok(data: ((ResultData<T>) -> Unit)) {
        ok = data
    }

    /**
     * Explicit accessors reach the internal callbacks from outside this module, and setters may
     * clear one with null.
     */
    fun getFail() = fail

    fun getOk() = ok

    fun setFail(fail: ((ResultData<T>) -> Unit)?) {
        this.fail = fail
    }

    fun setOk(ok: ((ResultData<T>) -> Unit)?) {
        this.ok = ok
    }
}
