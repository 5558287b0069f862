/*
 * Follows AppLegalInfoActivity to AgreementPolicyActivity for the user agreement. The test checks
 * the intent it starts, the title shown, the URL the WebView loads from the local backend, and
 * that the page at that URL has the agreement heading.
 */
package cn.tallavik.elderly.android.mobile.ui.privacy

import cn.tallavik.elderly.android.mobile.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** Legal info → a legal document page with its title and URL, from the licence list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLegalInfoActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun userAgreementOpensWithTitleAndUrl() {
        val legal = Robolectric.buildActivity(AppLegalInfoActivity::class.java).setup().get()
        // The longer wait gives the legal list time to load before the row is tapped.
        AppHost.idle(1500)
        legal.binding.clDeviceUserAgreement.performClick()
        val intent = shadowOf(legal).nextStartedActivity
        assertEquals(AgreementPolicyActivity::class.java.name, intent.component?.className)
        // Builds the next page from the exact intent the legal screen started, so the title and
        // URL come from that intent.
        val page = Robolectric.buildActivity(AgreementPolicyActivity::class.java, intent).setup().get()
        AppHost.idle(300)
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("用户协议"))
        // The Robolectric WebView shadow records the URL without fetching it, so the page is
        // fetched directly over HTTP below.
        val url = shadowOf(page.binding.webView).lastLoadedUrl
        assertEquals(BackendServer.url() + "/legal/softwareLicenseServiceAgreement", url)
        assertTrue((URL(url).openConnection() as HttpURLConnection).inputStream.reader().readText().contains("<h1>用户协议</h1>"))
    }
}
