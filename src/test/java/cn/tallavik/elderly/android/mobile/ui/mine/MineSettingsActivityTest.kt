/*
 * Covers MineSettingsActivity with accounts logged in through AppHost. The avatar is picked from a
 * gallery prepared in a temporary folder, then compressed, uploaded and shown. The nickname and
 * the call switches are saved to the backend and to UserDataManager. Further tests check that the
 * switches are read back from the server, that logout ends at the login screen, and that
 * deregistration is refused for a device admin and offered to a plain member.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.onePhotoInGallery
import cn.tallavik.elderly.android.mobile.pickThePhoto
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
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
import java.io.File
import java.net.URL

/** Personal settings: avatar, nickname, call defaults, logout, the way to deregistration. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineSettingsActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /**
     * JUnit creates and deletes the folder around each test; it holds the photo that
     * onePhotoInGallery places.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Logs in before building the screen, so the screen loads that user's data.
     */
    private fun open(phone: String): MineSettingsActivity {
        AppHost.login(phone)
        val activity = Robolectric.buildActivity(MineSettingsActivity::class.java).setup().get()
        AppHost.idle(300)
        return activity
    }

    @Test
    fun avatarNicknameAndCallDefaultsAreSaved() {
        onePhotoInGallery(tmp)
        val activity = open("13800000001")
        val picker = pickThePhoto(activity, R.id.cl_mine_avatar)
        assertTrue(AppHost.idleUntil { UserDataManager.getUserInfo()?.avatar?.contains("/files/user-avatar-10001") == true })
        assertTrue(picker.isFinishing)
        // Uploaded is the whole photo (the crop engine sets no aspect ratio), compressed, then shown.
        val uploaded = URL(UserDataManager.getUserInfo()!!.avatar).readBytes()
        // The uploaded bytes must equal the single file in the compressor's disk cache, so the
        // upload is the compressed output and not the original photo.
        assertArrayEquals(File(activity.getExternalFilesDir(null), "luban_disk_cache").listFiles()!!.single().readBytes(), uploaded)
        val avatar = activity.findViewById<ImageView>(R.id.iv_mine_avatar)
        // Checks for a 3:2 landscape image, since width × 2 equals height × 3 (for example 600 ×
        // 400), which shows the whole photo was kept without cropping.
        assertTrue(AppHost.idleUntil { (avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.width * 2 == it.height * 3 } == true })

        AppHost.enterName(activity, R.id.cl_mine_nickname, "小明")
        assertTrue(AppHost.idleUntil { UserDataManager.getUserInfo()?.nickName == "小明" })
        assertEquals("小明", activity.findViewById<TextView>(R.id.tv_mine_nickname).text.toString())

        // One tap turns the microphone on; the camera default must stay off.
        activity.findViewById<View>(R.id.switch_microphone).performClick()
        assertTrue(AppHost.idleUntil { UserDataManager.getCurrentCallSettingInfo().isOpenMicrophone })
        assertTrue(!UserDataManager.getCurrentCallSettingInfo().isOpenCamera)
    }

    @Test
    fun callDefaultSwitchesShowWhatTheServerHolds() {
        AppHost.login("13800000002")
        // Saves microphone on and camera off on the server through the view model, without any
        // screen.
        UserViewModel().updateGeneralConfig(true, false)
        assertTrue(AppHost.idleUntil { UserDataManager.getCurrentCallSettingInfo().isOpenMicrophone })
        UserDataManager.mmkv.removeValueForKey("key_user_call_setting_info") // held by the server only, as on a new phone
        val activity = Robolectric.buildActivity(MineSettingsActivity::class.java).setup().get()
        // With the local copy removed, the switches can only be right if the screen fetched the
        // settings from the server.
        assertTrue(AppHost.idleUntil { activity.findViewById<CompoundButton>(R.id.switch_microphone).isChecked })
        assertFalse(activity.findViewById<CompoundButton>(R.id.switch_camera).isChecked)
    }

    @Test
    fun logoutAfterConfirmEndsAtTheLoginScreen() {
        val activity = open("13800000001")
        activity.findViewById<View>(R.id.tv_action_logout).performClick()
        AppHost.idle(300)
        // The logout dialog is looked up on the window's decor view.
        activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        assertTrue(AppHost.idleUntil { UserDataManager.getUserInfo() == null })
        // The user is cleared first, and then the login screen is started.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun deviceAdminIsToldWhyTheAccountCannotBeDeregistered() {
        val activity = open("13800000001")
        activity.findViewById<View>(R.id.tv_action_deregister_account).performClick()
        // The safe calls keep the poll false until the dialog appears; the text tells the admin to
        // hand over the admin role first.
        assertTrue(AppHost.idleUntil {
            activity.window.decorView.findViewById<TextView>(R.id.tv_dialog_content)?.text?.contains("请先转让管理员") == true
        })
    }

    @Test
    fun deregistrationLeadsToItsScreenWhenAllowed() {
        val activity = open("13800000003")
        activity.findViewById<View>(R.id.tv_action_deregister_account).performClick()
        // For a plain member the check ends in a confirm dialog instead of a refusal.
        assertTrue(AppHost.idleUntil { activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog) != null })
        activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        // Confirming only starts DeregisterAccountActivity; no account data changes here.
        assertEquals(DeregisterAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
