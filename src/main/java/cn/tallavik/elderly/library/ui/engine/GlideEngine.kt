/*
 * Image loader for PictureSelector built on Glide. Every load method first asks
 * ActivityCompatHelper whether the context is still usable, and returns silently if it is not.
 * Otherwise it loads the url into the ImageView. Album covers and grid cells are fixed-size and
 * centre-cropped, and the general loader can take a size limit. One shared instance is handed out
 * through createGlideEngine.
 */
package cn.tallavik.elderly.library.ui.engine

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * PictureSelector Engine
 */
class GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Limits the decode to the bounds the caller passes.
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Album covers are decoded as bitmaps, then resized to 180x180 and centre-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid thumbnails are 200x200 and centre-cropped.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    /**
     * Pause and resume are no-ops, so scrolling does not throttle requests through this engine.
     */
    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }

    companion object {
        fun createGlideEngine() = InstanceHolder.instance
    }

    object InstanceHolder {
        /**
         * Kotlin creates the object's instance the first time InstanceHolder is accessed, and
         * every later call returns that same instance.
         */
        val instance = GlideEngine()
    }
}
