package cn.tallavik.elderly.android.mobile.ui.device

import android.content.Context
import java.io.File

/**
 * Where the device pages keep downloaded files before they go to the album.
 */
object FileUtils {
    /** The device QR code image. */
    const val DEVICE_QRE_CODE = "device_qrcode"

    /** Path of the file of the given kind in the app's cache folder (the folder is created). */
    fun deviceInfoSavePathProvider(type: String, context: Context): String {
        val dir = File(context.externalCacheDir ?: context.cacheDir, type).apply { mkdirs() }
        return File(dir, "$type.jpg").absolutePath
    }
}
