/*
 * Stores the callbacks for an upload whose reply parses to ResultData<T>;
 * UploadRequestProgressListener drives progress and UploadResultHandler drives ok and fail.
 */
package cn.tallavik.elderly.library.network

import androidx.annotation.Keep
import cn.tallavik.elderly.library.network.model.ResultData

@Keep
class UploadDsl<T> {
    var start: ((String) -> Unit)? = null
    /**
     * Receives bytes sent, total bytes and a 0–100 percentage.
     */
    var progress: ((Float, Float, Float) -> Unit)? = null
    var end: ((String) -> Unit)? = null
    /**
     * Called with non-success server replies and with a synthetic -1 result on request failure.
     */
    var fail: ((ResultData<T>) -> Unit)? = null
    var ok: ((ResultData<T>) -> Unit)? = null

    fun start(st: ((String) -> Unit)) {
        start = st
    }

    fun progress(progress: ((Float, Float, Float) -> Unit)) {
        this.progress = progress
    }

    fun end(ed: ((String) -> Unit)) {
        end = ed
    }

    fun fail(data: ((ResultData<T>) -> Unit)) {
        fail = data
    }

    fun ok(data: ((ResultData<T>) -> Unit)) {
        ok = data
    }

}
