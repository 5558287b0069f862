// Stand-in for uCrop (com.yalantis.ucrop.UCrop, PictureSelector's fork). There is no crop screen:
// start() crops the source image itself with android.graphics on a worker thread (centre crop to
// the options' aspect ratio, scaled down to MaxSizeX/Y, JPEG at CompressionQuality), writes it to
// the destination and hands the result to the fragment's onActivityResult on the main thread, with
// the extras PictureSelector reads (output Uri, size, ratio, offsets; or the error).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class UCrop private constructor(
    private val source: Uri?,
    private val destination: Uri?,
    private val dataSource: ArrayList<String>?,
) {
    private val options = Bundle()
    var imageEngine: UCropImageEngine? = null
        private set

    class Options {
        private val optionBundle = Bundle()

        fun getOptionBundle(): Bundle = optionBundle
    }

    fun withOptions(options: Options): UCrop = apply { this.options.putAll(options.getOptionBundle()) }

    /**
     * In this stub the engine is only stored and never used to load an image, whereas in
     * PictureSelector's uCrop fork the crop screen loads its images through it.
     */
    fun setImageEngine(engine: UCropImageEngine?): UCrop = apply { imageEngine = engine }

    @JvmOverloads
    fun start(context: Context, fragment: Fragment?, requestCode: Int = REQUEST_CROP) {
        val resolver = context.applicationContext.contentResolver
        val main = Handler(Looper.getMainLooper())
        Thread {
            val data = Intent()
            val resultCode = try {
                crop(resolver, data)
                Activity.RESULT_OK
            } catch (e: Throwable) {
                data.putExtra(EXTRA_ERROR, e)
                RESULT_ERROR
            }
            main.post {
                @Suppress("DEPRECATION")
                if (fragment != null && fragment.isAdded) fragment.onActivityResult(requestCode, resultCode, data)
            }
        }.start()
    }

    private fun open(resolver: android.content.ContentResolver, uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") FileInputStream(uri.path!!).buffered()
        else resolver.openInputStream(uri) ?: error("cannot open $uri")

    private fun openOut(resolver: android.content.ContentResolver, uri: Uri): OutputStream =
        if (uri.scheme == null || uri.scheme == "file") FileOutputStream(uri.path!!)
        else resolver.openOutputStream(uri) ?: error("cannot write $uri")

    private fun crop(resolver: android.content.ContentResolver, data: Intent) {
        val src = requireNotNull(source) { "no source" }
        val dst = requireNotNull(destination) { "no destination" }
        val image = open(resolver, src).use { BitmapFactory.decodeStream(it) } ?: error("cannot decode $src")
        val ratioX = options.getFloat(EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = options.getFloat(EXTRA_ASPECT_RATIO_Y, 0f)
        var w = image.width
        var h = image.height
        if (ratioX > 0f && ratioY > 0f) {
            if (w * ratioY > h * ratioX) w = (h * ratioX / ratioY).toInt() else h = (w * ratioY / ratioX).toInt()
        }
        val x = (image.width - w) / 2
        val y = (image.height - h) / 2
        var cropped = Bitmap.createBitmap(image, x, y, w, h)
        val maxX = options.getInt(EXTRA_MAX_SIZE_X, 0)
        val maxY = options.getInt(EXTRA_MAX_SIZE_Y, 0)
        if (maxX > 0 && maxY > 0 && (w > maxX || h > maxY)) {
            val scale = minOf(maxX.toFloat() / w, maxY.toFloat() / h)
            cropped = Bitmap.createScaledBitmap(cropped, maxOf(1, (w * scale).toInt()), maxOf(1, (h * scale).toInt()), true)
        }
        val quality = options.getInt(EXTRA_COMPRESSION_QUALITY, 90)
        val bytes = ByteArrayOutputStream().also { cropped.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        openOut(resolver, dst).use { bytes.writeTo(it) }
        data.putExtra(MediaStore.EXTRA_OUTPUT, dst)
        data.putExtra(EXTRA_OUTPUT_URI, dst)
        data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropped.width)
        data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.height)
        data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.width.toFloat() / cropped.height)
        data.putExtra(EXTRA_OUTPUT_OFFSET_X, x)
        data.putExtra(EXTRA_OUTPUT_OFFSET_Y, y)
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        private const val PREFIX = "com.yalantis.ucrop"
        const val EXTRA_OUTPUT_URI = "$PREFIX.OutputUri"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "$PREFIX.CropAspectRatio"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "$PREFIX.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "$PREFIX.ImageHeight"
        const val EXTRA_OUTPUT_OFFSET_X = "$PREFIX.OffsetX"
        const val EXTRA_OUTPUT_OFFSET_Y = "$PREFIX.OffsetY"
        const val EXTRA_ERROR = "$PREFIX.Error"
        const val EXTRA_ASPECT_RATIO_X = "$PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$PREFIX.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "$PREFIX.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "$PREFIX.MaxSizeY"
        const val EXTRA_COMPRESSION_QUALITY = "$PREFIX.CompressionQuality"

        @JvmStatic
        fun of(source: Uri?, destination: Uri?, dataSource: ArrayList<String>?): UCrop = UCrop(source, destination, dataSource)
    }
}
