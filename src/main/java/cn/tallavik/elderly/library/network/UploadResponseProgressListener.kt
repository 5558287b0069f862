/*
 * Logs upload response progress as bytes so far over total, notifying no callback.
 */
package cn.tallavik.elderly.library.network

import cn.tallavik.elderly.library.toolkit.S

object UploadResponseProgressListener:(Long, Long) -> Unit{
    override fun invoke(bytesSend: Long, bytesTotal: Long) {
        S.log("upload responseProgress "+bytesSend+" / "+bytesTotal)
    }
}
