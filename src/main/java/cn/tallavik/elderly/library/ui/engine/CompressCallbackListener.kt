/*
 * Forwards the results of a Luban compression to the key-value callback that PictureSelector uses.
 * Each source is paired with its compressed file path.
 */
package cn.tallavik.elderly.library.ui.engine

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * 图片压缩后回调给下游的接口代理实现类
 */
class CompressCallbackListener(private val call: OnKeyValueResultCallbackListener) : OnNewCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(source: String?, compressFile: File?) {
        // If compressFile is null, the value passed on is null as well.
        call.onCallback(source, compressFile?.absolutePath)
    }

    override fun onError(s: String?, e: Throwable?) {
        // On failure the source key is still reported, with a null path.
        call.onCallback(s, null)
    }
}
