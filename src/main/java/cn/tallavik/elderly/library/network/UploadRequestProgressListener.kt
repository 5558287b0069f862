/*
 * Logs upload progress and passes it to the dsl's progress callback.
 */
package cn.tallavik.elderly.library.network

import cn.tallavik.elderly.library.toolkit.S

class UploadRequestProgressListener(private val dsl:UploadDsl<*>):(Long, Long) -> Unit{
    override fun invoke(bytesSend: Long, bytesTotal: Long) {
        S.log("upload requestProgress "+bytesSend+" / "+bytesTotal)
        // For example, 512 of 2048 bytes gives 25.0; a zero total gives NaN or infinity.
        dsl.progress?.let { it(bytesSend.toFloat(),bytesTotal.toFloat(),(bytesSend.toFloat()/bytesTotal.toFloat()*100)) }
    }
}
