/*
 * Reads the file at path into a bitmap and decodes it with ZXing's multi-format reader. The
 * outcome goes to QRCodeScanActivity on the main thread: an error toast when no text is found,
 * otherwise onScanResult.
 */
package cn.tallavik.elderly.android.mobile.ui.activity

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.library.toolkit.S
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Decodes the QR code in the picked image (runs on IO) and hands the text to the scan screen on
 * the main thread.
 */
class QRCodeScanInitUiBlock(private val path: String?, private val activity: QRCodeScanActivity) : () -> Unit {
    override fun invoke() {
        // Every failure becomes null. A file BitmapFactory cannot read gives a null bitmap, which
        // throws on width. An image without a code makes the reader throw.
        val text = try {
            val bitmap = BitmapFactory.decodeFile(path)
            val pixels = IntArray(bitmap.width * bitmap.height)
            // Pixels are copied row by row with a stride of width, so a 200×100 image fills all
            // 20000 ints.
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: Exception) {
            S.log("QRCodeScan decode failed: ${e.message}")
            null
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (text.isNullOrEmpty()) {
                S.toastError(activity, "未识别到二维码")
            } else {
                activity.onScanResult(text)
            }
        }
    }
}
