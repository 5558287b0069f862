/*
 * Checks picture-selector results: the first picked item must have an available path, or a
 * NullPointerException is thrown. Cancelling does nothing.
 */
package cn.tallavik.elderly.android.mobile.ui.member

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ImageSelectorResultListener : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // 图片选择结果回调
        result?.let {
            // first() throws NoSuchElementException on an empty list.
            val media: LocalMedia? = it.first()
            if (media?.availablePath == null) {
                throw NullPointerException()
            }
        }
    }

    override fun onCancel() {
    }
}
