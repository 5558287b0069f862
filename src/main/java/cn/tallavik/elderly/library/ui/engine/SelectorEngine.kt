/*
 * Groups the compression and cropping engines handed to PictureSelector. CompressEngine passes the
 * selected URIs to Luban and routes each result through CompressCallbackListener. UCropEngine
 * loads crop previews into views, and loads bitmaps for the crop screen through CropBitmapTarget.
 * UCropOptions is one shared options object for the crop screen.
 */
package cn.tallavik.elderly.library.ui.engine

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import top.zibin.luban.Luban

/**
 * PictureSelector 压缩与裁剪引擎
 */
object SelectorEngine {

    /**
     * Crop settings are written straight into the option bundle by key: output quality 85, output
     * capped at 512x512, and a fixed 1:1 aspect ratio. This is a single shared instance, so
     * changing it affects every caller.
     */
    val UCropOptions = UCrop.Options().also { ops ->
        with(ops.getOptionBundle()) {
            putInt("com.yalantis.ucrop.CompressionQuality", 85)
            putInt("com.yalantis.ucrop.MaxSizeX", 512)
            putInt("com.yalantis.ucrop.MaxSizeY", 512)
            putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
            putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
        }
    }

    object CompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener
        ) {
            // The whole list is handed to Luban, and each source's result or error comes back
            // through the listener wrapper.
            Luban.with(context)
                .load(source)
                .setCompressListener(CompressCallbackListener(listener))
                .launch()
        }
    }

    object UCropEngine : UCropImageEngine {
        override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return
            }
            // Once the check passes, the !! on context and imageView throws if either one is null.
            Glide.with(context!!)
                .load(url)
                .override(180, 180)
                .into(imageView!!)
        }

        /**
         * If the validity check fails, call is never invoked.
         */
        override fun loadImage(
            context: Context?,
            url: Uri?,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>
        ) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return
            }
            // Decodes a bitmap no larger than the bounds UCrop requests.
            Glide.with(context!!)
                .asBitmap()
                .load(url)
                .override(maxWidth, maxHeight)
                .into(CropBitmapTarget(call))
        }
    }
}
