/*
 * Moves files through StorageProvider and writes string content to local files away from the
 * calling thread. The write methods launch a coroutine on Dispatchers.Default. writeFile's
 * callback therefore runs on a worker thread, and writeLocalFileAndUploadNOS runs the write and
 * then the upload in order inside that coroutine.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.common.utils.FileIOUtils
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.StorageProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 资源相关
 */
object ResourceRepo {

    /**
     * Url, destination path and progress callback pass straight to the provider; nothing is
     * checked here.
     */
    @JvmStatic
    fun downloadFile(
        url: String,
        path: String,
        callback: ProgressFetchCallback<String?>?
    ) {
        StorageProvider.downloadFile(url, path, callback)
    }

    /**
     * 上传文件
     * @param file  要上传的文件
     * @param callback 回调
     */
    @JvmStatic
    fun uploadFile(file: File, callback: FetchCallback<String?>?) {
        StorageProvider.uploadFile(file, callback)
    }

    @JvmStatic
    fun writeFile(file: File, content: String, callback: FetchCallback<String?>?) {
        // Returns at once. The callback gets the absolute path on success, or -1 and that path in
        // the message on failure.
        CoroutineScope(Dispatchers.Default).launch {
            if (FileIOUtils.writeFileFromString(file, content)) {
                callback?.onSuccess(file.absolutePath)
            } else {
                callback?.onError(-1, "write file failed: " + file.absolutePath)
            }
        }
    }

    @JvmStatic
    fun writeLocalFileAndUploadNOS(file: File, content: String, callback: FetchCallback<String?>?) {
        CoroutineScope(Dispatchers.Default).launch {
            // The upload starts only after the write succeeds, so it sends the new content. A
            // failed write reaches the callback as an error instead.
            if (FileIOUtils.writeFileFromString(file, content)) {
                StorageProvider.uploadFile(file, callback)
            } else {
                callback?.onError(-1, "write file failed: " + file.absolutePath)
            }
        }
    }
}
