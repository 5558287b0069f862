/*
 * A Glide target that hands the loaded bitmap to a UCrop engine callback.
 */
package cn.tallavik.elderly.library.ui.engine

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yalantis.ucrop.UCropImageEngine

/**
 * 将裁剪用位图的加载结果回调给 UCrop
 */
class CropBitmapTarget(private val call: UCropImageEngine.OnCallbackListener<Bitmap>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        call.onCall(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed load reports null, so the callback runs on every outcome.
        call.onCall(null)
    }

    /**
     * No reference to the bitmap is held here, so there is nothing to drop when Glide clears the
     * load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
