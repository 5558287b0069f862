/*
 * Checks the device QR code page end to end against a backend started before each test. A member
 * logs in on device 20001, and the activity loads QR info through DeviceViewModel. The test then
 * decodes the loaded PNG with ZXing and requires it to carry the same message the view model
 * holds. It clicks reload and waits for a different image URL, then clicks save and waits for the
 * success toast. Native graphics mode lets BitmapFactory produce real pixels to decode.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.Manifest
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Device QR code: shown from the stand-in's PNG, reloaded, saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceQrcodeActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun qrCodeIsShownReloadedAndSaved() {
        loginOnDevice("13800000002", "20001")
        // Granted before the activity is built, so the save click at the end runs with storage
        // write permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(DeviceQrcodeActivity::class.java).setup().get()
        // Uses the activity as owner, so it reads the DeviceViewModel in the activity's own
        // ViewModelStore.
        val vm = ViewModelProvider(activity)[DeviceViewModel::class.java]
        assertTrue(AppHost.idleUntil { vm.qrcodeInfoLiveData.value != null })
        val first = vm.qrcodeInfoLiveData.value!!
        assertTrue(AppHost.texts(activity).contains("SN:TWH-0001"))
        // The image the page loads is a QR code naming the device.
        val png = URL(first.qrcode).readBytes()
        val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)
        // getPixels fills ARGB ints row by row with a stride of the width, the layout
        // RGBLuminanceSource takes; a 300x300 image gives 90000 ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // HybridBinarizer turns luminance into black and white for QRCodeReader, which throws if
        // it finds no code and so fails the test.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals(first.qrMsg, text)
        assertTrue(text.contains("device=20001"))

        activity.findViewById<View>(R.id.tv_reload_qr_code).performClick()
        // The LiveData already holds a value, so the wait is for a URL different from the first
        // one rather than for non-null.
        assertTrue(AppHost.idleUntil { vm.qrcodeInfoLiveData.value?.qrcode != first.qrcode })
        assertNotEquals(first.qrcode, vm.qrcodeInfoLiveData.value!!.qrcode)

        activity.findViewById<View>(R.id.tv_save_qrcode).performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("二维码保存成功！", ShadowToast.getTextOfLatestToast())
    }
}
