// Stand-in for ZXingLite's com.king.zxing.util.CodeUtils: draws a QR code bitmap with the served
// com.google.zxing:core encoder.
package com.king.zxing.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object CodeUtils {

    /** A size x size QR code of content, black on white; null when it cannot be encoded. */
    @JvmStatic
    fun createQRCode(size: Int, content: String?): Bitmap? {
        if (content.isNullOrEmpty() || size <= 0) return null
        return try {
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size) { i -> if (matrix.get(i % size, i / size)) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }
}
