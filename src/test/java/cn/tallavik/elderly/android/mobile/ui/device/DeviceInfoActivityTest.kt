package cn.tallavik.elderly.android.mobile.ui.device

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.groups.GroupMemberSelectActivity
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import java.io.File
import java.net.URL

/** D2 device info (rename, avatar) and D3 leaving the device, from DeviceInfoActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceInfoActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @get:Rule
    val tmp = TemporaryFolder()

    private fun device() = BackendServer.state().device("20001")

    private fun open() = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get().also { AppHost.idle(500) }

    private fun rename(activity: DeviceInfoActivity, name: String) {
        activity.findViewById<View>(R.id.cl_device_name).performClick()
        AppHost.idle(300)
        val dialog = activity.supportFragmentManager.findFragmentByTag("tag_fragment_modify_name") as DialogFragment
        dialog.dialog!!.findViewById<EditText>(R.id.et_user_name).setText(name)
        dialog.dialog!!.findViewById<View>(R.id.layout_confirm).performClick()
    }

    private fun confirmPopup(activity: DeviceInfoActivity): String {
        val content = activity.window.decorView.findViewById<TextView>(R.id.tv_dialog_content).text.toString()
        activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        return content
    }

    @Test
    fun adminRenamesDeviceThroughDialog() {
        loginOnDevice("13800000001", "20001")
        val activity = open()
        rename(activity, "爷爷的新通话机")
        assertTrue(AppHost.idleUntil { device().get("nickname").asString == "爷爷的新通话机" })
        assertTrue(AppHost.idleUntil { UserDataManager.getCurrentDeviceInfo()?.deviceName == "爷爷的新通话机" })
        assertTrue(AppHost.texts(activity).contains("爷爷的新通话机"))
    }

    @Test
    fun emptyNameIsRefusedByDialogAndBackend() {
        loginOnDevice("13800000001", "20001")
        val activity = open()
        rename(activity, "   ")
        AppHost.idle(300)
        assertEquals(activity.getString(R.string.user_nick_name_hint_text), ShadowToast.getTextOfLatestToast())
        val vm = ViewModelProvider(activity)[DeviceViewModel::class.java]
        vm.modifyName(activity, " ")
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "设备名称不能为空" })
        assertEquals("爷爷的通话机", device().get("nickname").asString)
    }

    @Test
    fun adminPicksCropsAndUploadsDeviceAvatar() {
        loginOnDevice("13800000001", "20001")
        val photo = tmp.newFile("photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // Native graphics' JNI class table is set up on the first descriptor decode; do it here on the
        // main thread, not on the picker's image-loading threads (where it aborts the JVM).
        BitmapFactory.decodeFileDescriptor(photo.inputStream().fd)
        Robolectric.buildContentProvider(OnePhotoMediaStore::class.java).create("media").get().photo = photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = open()
        activity.findViewById<View>(R.id.cl_device_logo).performClick()
        AppHost.idle(300)
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The grid starts with the camera tile; the photo's tile has the check button.
        fun check() = (0 until grid.childCount).firstNotNullOfOrNull { grid.getChildAt(it).findViewById<View>(com.luck.picture.lib.R.id.btnCheck) }
        assertTrue(AppHost.idleUntil { check() != null })
        check()!!.performClick()
        AppHost.idle(300)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        assertTrue(AppHost.idleUntil { device().get("avatar").asString.isNotEmpty() })
        val url = device().get("avatar").asString
        assertTrue(AppHost.idleUntil { UserDataManager.getCurrentDeviceInfo()?.avatar == url })
        assertEquals(url, activity.viewModel.deviceInfoLiveData.value?.avatar)
        assertTrue(picker.isFinishing)
        // The upload is Luban's output of uCrop's square crop (at most 512 px).
        val uploaded = URL(url).readBytes()
        assertArrayEquals(File(activity.getExternalFilesDir(null), "luban_disk_cache").listFiles()!!.single().readBytes(), uploaded)
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size, it) }
        assertEquals(Pair(512, 512), Pair(size.outWidth, size.outHeight))
    }

    @Test
    fun memberConfirmsAndLeavesTheDevice() {
        loginOnDevice("13800000002", "20001")
        val activity = open()
        activity.findViewById<View>(R.id.tv_action_unbind_device).performClick()
        AppHost.idle(300)
        assertEquals("确定退出设备:'爷爷的通话机'", confirmPopup(activity))
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        assertFalse(device().toString().contains("10002"))
        assertNull(UserDataManager.getCurrentDeviceInfo())
    }

    @Test
    fun adminIsToldToTransferFirstAndCannotLeave() {
        loginOnDevice("13800000001", "20001")
        val activity = open()
        activity.findViewById<View>(R.id.tv_action_unbind_device).performClick()
        AppHost.idle(300)
        assertEquals("您是设备管理员，退出设备前请先移交管理员", confirmPopup(activity))
        AppHost.idle(500)
        assertEquals(GroupMemberSelectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        var result: Pair<Boolean, String>? = null
        CoroutineScope(Dispatchers.Main).launch { result = DeviceViewModel.leaveDevice().first() }
        assertTrue(AppHost.idleUntil { result != null })
        assertEquals(Pair(false, "您是设备管理员，请先转让管理员后再退出"), result)
        assertEquals(10001L, device().get("admin").asLong)
    }
}

/** The phone's media store as the gallery picker reads it: one JPEG from the test's temp folder. */
internal class OnePhotoMediaStore : ContentProvider() {
    lateinit var photo: File

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(photo.path, it) }
        val row = mapOf("_id" to 1L, "_data" to photo.path, "mime_type" to "image/jpeg", "media_type" to 1, "width" to size.outWidth,
            "height" to size.outHeight, "_size" to photo.length(), "bucket_id" to 1L, "bucket_display_name" to "Camera",
            "_display_name" to photo.name, "date_added" to 1L, "orientation" to 0, "duration" to 0L, "count" to 1)
        val columns = projection ?: row.keys.toTypedArray()
        return MatrixCursor(columns).apply { addRow(columns.map { row[it.substringAfterLast(' ')] }) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
