/*
 * On execute, renders qrStr as a QR bitmap of the given size and passes it to the callback on the
 * calling thread; a null result throws.
 */
package cn.tallavik.elderly.library.toolkit.utils

import android.graphics.Bitmap

import com.king.zxing.util.CodeUtils

class QrCodeTask2(private val qrStr: String, private val size: Int, private val callback: (Bitmap) -> Unit) {


    fun execute() {
        val qrCodeBitmap = CodeUtils.createQRCode(size, qrStr)
        callback(qrCodeBitmap!!)
    }
}
