/*
 * Stores the callbacks for a file download: start and end take a flag, progress takes three
 * floats, fail takes a message and ok takes the downloaded File.
 */
package cn.tallavik.elderly.library.network

import androidx.annotation.Keep
import java.io.File

@Keep
class DownloadDsl {
    /**
     * Each callback stays null until its builder method runs, so callers must invoke it
     * null-safely.
     */
    var start: ((Boolean) -> Unit)? = null
    var progress: ((Float, Float, Float) -> Unit)? = null
    var end: ((Boolean) -> Unit)? = null
    var fail: ((String) -> Unit)? = null
    var ok: ((File) -> Unit)? = null

    fun start(st: ((Boolean) -> Unit)) {
        start = st
    }

    fun progress(progress: ((Float, Float, Float) -> Unit)) {
        this.progress = progress
    }

    fun end(ed: ((Boolean) -> Unit)) {
        end = ed
    }

    fun fail(data: ((String) -> Unit)) {
        fail = data
    }

    fun ok(data: ((File) -> Unit)) {
        ok = data
    }

}
