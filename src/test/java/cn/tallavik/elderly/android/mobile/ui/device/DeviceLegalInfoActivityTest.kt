/*
 * Opens DeviceLegalInfoActivity and taps its two entries in turn. It checks that each started
 * intent carries a LicenseInfo under params_license_info, with the expected title for one and the
 * expected target screen and backend URL for the other.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.view.View
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.data.model.bean.LicenseInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/** Device legal documents open AgreementPolicyActivity with the device licences. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceLegalInfoActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun entriesOpenTheDeviceAgreements() {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(DeviceLegalInfoActivity::class.java).setup().get()
        // Idles 1.5 s after setup before the first tap.
        AppHost.idle(1500)
        activity.findViewById<View>(R.id.cl_device_user_agreement).performClick()
        val terms = shadowOf(activity).nextStartedActivity
        // The typed getParcelableExtra overload reads the LicenseInfo without an unchecked cast.
        assertEquals("设备绑定用户协议", terms.getParcelableExtra("params_license_info", LicenseInfo::class.java)!!.title)
        AppHost.idle(800)
        activity.findViewById<View>(R.id.cl_device_privacy_policy).performClick()
        val policy = shadowOf(activity).nextStartedActivity
        // Only the text after the last dot is compared, since shortClassName may be relative to
        // the package and start with a dot.
        assertEquals("cn.tallavik.elderly.android.mobile.ui.agreement.AgreementPolicyActivity".substringAfterLast('.'), policy.component!!.shortClassName.substringAfterLast('.'))
        // The document URL is built on the running backend's base URL, so it is compared against
        // BackendServer.url() and not a fixed host.
        assertEquals(BackendServer.url() + "/legal/bindPrivacyPolicy", policy.getParcelableExtra("params_license_info", LicenseInfo::class.java)!!.url)
    }
}
