/*
 * Tests DeviceInfoActivity for an admin and a member account on device 20001. The flows are
 * renaming through the dialog, blank names refused by both the dialog and the backend, and
 * picking, cropping and uploading an avatar. They also cover a member leaving the device and an
 * admin being sent to transfer the role instead. Small helpers open the screen, rename through the
 * name row, and read then confirm the popup. Each check looks at the backend's device JSON, the
 * locally cached current device and the screen where each applies.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.onePhotoInGallery
import cn.tallavik.elderly.android.mobile.pickThePhoto
import cn.tallavik.elderly.android.mobile.ui.device.groups.GroupMemberSelectActivity
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import java.io.File
import java.net.URL

/** Device info (rename, avatar) and leaving the device, from DeviceInfoActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceInfoActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /**
     * JUnit creates and deletes this folder around each test; onePhotoInGallery uses it for the
     * photo the avatar test picks.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The backend's JSON for device 20001, read fresh on each call so assertions see changes made
     * by the app.
     */
    private fun device() = BackendServer.state().device("20001")

    /**
     * Idles 500 ms after setup before returning, so tests act on a screen that has had time to
     * load.
     */
    private fun open() = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get().also { AppHost.idle(500) }

    private fun rename(activity: DeviceInfoActivity, name: String) = AppHost.enterName(activity, R.id.cl_device_name, name)

    /**
     * Reads the dialog text before clicking confirm, because the click may dismiss the dialog;
     * callers assert on the returned text.
     */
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
        // The rename must land in three places: the server's nickname, the cached current device
        // info, and the screen's text.
        assertTrue(AppHost.idleUntil { device().get("nickname").asString == "爷爷的新通话机" })
        assertTrue(AppHost.idleUntil { UserDataManager.getCurrentDeviceInfo()?.deviceName == "爷爷的新通话机" })
        assertTrue(AppHost.texts(activity).contains("爷爷的新通话机"))
    }

    @Test
    fun emptyNameIsRefusedByDialogAndBackend() {
        loginOnDevice("13800000001", "20001")
        val activity = open()
        // A whitespace-only name is rejected by the dialog itself, with the nickname hint shown as
        // a toast.
        rename(activity, "   ")
        AppHost.idle(300)
        assertEquals(activity.getString(R.string.user_nick_name_hint_text), ShadowToast.getTextOfLatestToast())
        val vm = ViewModelProvider(activity)[DeviceViewModel::class.java]
        // Calling the ViewModel directly skips the dialog's check, so the backend's own refusal of
        // a blank name is what produces the toast below.
        vm.modifyName(activity, " ")
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "设备名称不能为空" })
        // Both refusals leave the server's nickname unchanged.
        assertEquals("爷爷的通话机", device().get("nickname").asString)
    }

    @Test
    fun adminPicksCropsAndUploadsDeviceAvatar() {
        loginOnDevice("13800000001", "20001")
        onePhotoInGallery(tmp)
        val activity = open()
        val picker = pickThePhoto(activity, R.id.cl_device_logo)
        // The picker flow ends in an upload; wait until the server holds a non-empty avatar
        // address.
        assertTrue(AppHost.idleUntil { device().get("avatar").asString.isNotEmpty() })
        val url = device().get("avatar").asString
        assertTrue(AppHost.idleUntil { UserDataManager.getCurrentDeviceInfo()?.avatar == url })
        // The new address also reaches the local cache and the activity's LiveData, not only the
        // server.
        assertEquals(url, activity.viewModel.deviceInfoLiveData.value?.avatar)
        assertTrue(picker.isFinishing)
        // The upload is Luban's output of uCrop's square crop (at most 512 px).
        val uploaded = URL(url).readBytes()
        // single() fails unless exactly one file is in Luban's cache, and the uploaded bytes must
        // equal that file.
        assertArrayEquals(File(activity.getExternalFilesDir(null), "luban_disk_cache").listFiles()!!.single().readBytes(), uploaded)
        // inJustDecodeBounds reads only the image size into the options without building a bitmap.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size, it) }
        assertEquals(Pair(512, 512), Pair(size.outWidth, size.outHeight))
    }

    @Test
    fun memberConfirmsAndLeavesTheDevice() {
        // This account is a member, not the admin, of device 20001, so leaving is allowed.
        loginOnDevice("13800000002", "20001")
        val activity = open()
        activity.findViewById<View>(R.id.tv_action_unbind_device).performClick()
        AppHost.idle(300)
        assertEquals("确定退出设备:'爷爷的通话机'", confirmPopup(activity))
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        // No trace of account 10002 remains anywhere in the device's server JSON.
        assertFalse(device().toString().contains("10002"))
        assertNull(UserDataManager.getCurrentDeviceInfo())
    }

    @Test
    fun adminIsToldToTransferFirstAndCannotLeave() {
        loginOnDevice("13800000001", "20001")
        val activity = open()
        activity.findViewById<View>(R.id.tv_action_unbind_device).performClick()
        AppHost.idle(300)
        // For the admin the same entry shows a transfer-first message, and confirming it does not
        // leave the device.
        assertEquals("您是设备管理员，退出设备前请先移交管理员", confirmPopup(activity))
        AppHost.idle(500)
        // Confirming opens GroupMemberSelectActivity, where a new admin would be chosen.
        assertEquals(GroupMemberSelectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        var result: Pair<Boolean, String>? = null
        // Calls leaveDevice directly to check that the backend refuses an admin who leaves without
        // the dialog's guard.
        CoroutineScope(Dispatchers.Main).launch { result = DeviceViewModel.leaveDevice().first() }
        assertTrue(AppHost.idleUntil { result != null })
        assertEquals(Pair(false, "您是设备管理员，请先转让管理员后再退出"), result)
        // The server still lists 10001 as admin after the refused call.
        assertEquals(10001L, device().get("admin").asLong)
    }
}
