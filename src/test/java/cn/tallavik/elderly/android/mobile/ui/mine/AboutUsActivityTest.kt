/*
 * Tests the About us screen with a logged-in user. Tapping the update row must lead
 * AppVersionManager to create a download manager, which the test reads as the newer version being
 * found and its download started. Tapping the legal row must start AppLegalInfoActivity.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.view.View
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.privacy.AppLegalInfoActivity
import cn.tallavik.elderly.library.upgrade.manager.AppVersionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** About us: 检查更新 finds the newer app version and starts its download; 法律信息 opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutUsActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun checkUpdateOffersTheNewVersionAndLegalInfoOpens() {
        AppHost.login("13800000001")
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Reset after setup, so only the tap below can set it.
        AppVersionManager.downloadManager = null
        activity.findViewById<View>(R.id.cl_app_check_upgrade).performClick()
        // A non-null manager is the only visible sign that a newer version was found and its
        // download began.
        assertTrue(AppHost.idleUntil { AppVersionManager.downloadManager != null })

        activity.findViewById<View>(R.id.cl_app_legal_info).performClick()
        // The legal row only starts the next activity; that activity is not built here.
        assertEquals(AppLegalInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
