/*
 * Covers the device-manager screen. One test walks from settings to the manager screen and on to
 * the auto-answer picker. It picks immediate answering for video, hands the picker's result back
 * by hand, and checks that the server changes only the video setting and the screen shows both
 * labels. The other test confirms the reset entry's dialog and expects DeviceResetActivity to
 * start with the device id.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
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

/** Auto-answer settings from the device-manager screen, and its reset entry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceManagerActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun videoAutoAnswerPickedOnItsScreenIsSavedAndShown() {
        loginOnDevice("13800000001", "20001")
        val settings = Robolectric.buildActivity(DeviceSettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.cl_device_manager).performClick()
        AppHost.idle(300)
        // Built from the intent the settings screen started, so it gets whatever extras settings
        // passes.
        val activity = Robolectric.buildActivity(DeviceManagerActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Initial labels from the server before any change.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).containsAll(listOf("10秒后自动接听", "禁止自动接听")) })
        activity.findViewById<View>(R.id.cl_device_video_call_auto_answer).performClick()
        AppHost.idle(300)
        // Holds both the intent and the request code, needed to hand the result back below.
        val request = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(DeviceAutoAnswerSettingsActivity::class.java, request.intent).setup().get()
        AppHost.idle(300)
        // Rows are found among the RecyclerView's laid-out children by their title text, not by
        // adapter position.
        val rows = picker.findViewById<RecyclerView>(R.id.rv_auto_answer_settings)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_avatar_title).text == "立即接听" }.performClick()
        assertTrue(picker.isFinishing)
        // Robolectric does not route results between separately built activities, so the picker's
        // result code and intent are delivered to the manager screen by hand.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The entry read with true takes the new value while the one read with false keeps
        // SECONDS_10, so the pick changed only the video setting.
        assertTrue(AppHost.idleUntil { BackendServer.state().autoAnswer(20001, true) == "IMMEDIATELY" })
        assertEquals("SECONDS_10", BackendServer.state().autoAnswer(20001, false))
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).containsAll(listOf("10秒后自动接听", "立即接听")) })
    }

    @Test
    fun resetEntryAsksThenStartsTheResetFlow() {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.cl_device_reset).performClick()
        AppHost.idle(300)
        // The reset entry first shows a confirm dialog; the reset screen starts only after its
        // confirm button is tapped.
        activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        AppHost.idle(500)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceResetActivity::class.java.name, started.component?.className)
        // The reset screen receives the device to reset as a string extra under key_device_id.
        assertEquals("20001", started.getStringExtra("key_device_id"))
    }
}
