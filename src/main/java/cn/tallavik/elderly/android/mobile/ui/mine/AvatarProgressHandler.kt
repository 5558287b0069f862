/*
 * Upload progress callback that logs raw byte counts and forwards them, plus a percentage, to the
 * DSL's optional progress hook.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.UploadDsl
import cn.tallavik.elderly.library.toolkit.S

class AvatarProgressHandler(val dsl: UploadDsl<Any>) : (Long, Long) -> Unit {
    override fun invoke(read: Long, total: Long) {
        S.log("upload requestProgress $read / $total")
        val readBytes = read.toFloat()
        val totalBytes = total.toFloat()
        // Floats avoid integer truncation, so 512 of 2048 gives 25.0; a total of 0 yields NaN or
        // Infinity.
        val percent = readBytes / totalBytes * 100.0f
        dsl.progress?.invoke(readBytes, totalBytes, percent)
    }

}
