// Stand-in for Luban (top.zibin.luban): compresses images on a worker thread by decoding them at a
// reduced sample size (longest side at most 1280 px) and re-encoding them as JPEG into the app's
// external files folder "luban_disk_cache" (PictureSelector keeps only compressed files inside the
// app's sandbox); results are reported on the main thread, one per source.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

interface OnNewCompressListener {
    fun onStart()
    fun onSuccess(source: String?, compressFile: File?)
    fun onError(s: String?, e: Throwable?)
}

class Luban private constructor(private val context: Context) {
    private val sources = mutableListOf<Uri>()
    private var listener: OnNewCompressListener? = null

    fun load(list: List<Uri>): Luban = apply { sources.addAll(list) }

    fun setCompressListener(listener: OnNewCompressListener?): Luban = apply { this.listener = listener }

    fun launch() {
        val main = Handler(Looper.getMainLooper())
        val items = sources.toList()
        Thread {
            for (uri in items) {
                val source = if (uri.scheme == "content") uri.toString() else uri.path ?: uri.toString()
                main.post { listener?.onStart() }
                try {
                    val file = compress(uri)
                    main.post { listener?.onSuccess(source, file) }
                } catch (e: Throwable) {
                    main.post { listener?.onError(source, e) }
                }
            }
        }.start()
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") FileInputStream(uri.path!!).buffered()
        else context.contentResolver.openInputStream(uri) ?: error("cannot open $uri")

    /**
     * Every readable image is decoded and re-encoded as JPEG in this stub, whereas Luban by
     * default returns files of 100 KB or less (its ignoreBy threshold) uncompressed; here the
     * sample size is just doubled until the longest side is at most 1280 px.
     */
    private fun compress(uri: Uri): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        require(bounds.outWidth > 0 && bounds.outHeight > 0) { "not an image: $uri" }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        val bitmap = open(uri).use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
            ?: error("cannot decode $uri")
        val dir = File(context.getExternalFilesDir(null) ?: context.cacheDir, "luban_disk_cache").apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}.jpg")
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        FileOutputStream(out).use { bytes.writeTo(it) }
        bitmap.recycle()
        return out
    }

    companion object {
        @JvmStatic
        fun with(context: Context): Luban = Luban(context)
    }
}
