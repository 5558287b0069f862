package cn.tallavik.elderly.android.mobile.ui.device

import android.view.View
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.library.data.model.enums.AutoAnswerType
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

/** D8 auto-answer settings on the device-manager screen, and its reset entry (D10's start). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceManagerActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun chosenAutoAnswerIsSavedAndShown() {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("10秒后自动接听") })
        assertTrue(AppHost.texts(activity).contains("禁止自动接听"))
        // What the manager's auto-answer callback sends after a video choice: the kept audio type and the new video type.
        var saved: Any? = null
        DeviceViewModel.updateDeviceConfigs(activity, activity.mAudioAutoAnswerConfig?.getSelectedAutoAnswerSettingInfo()?.settingType,
            AutoAnswerType.IMMEDIATELY) { saved = it }
        assertTrue(AppHost.idleUntil { saved != null })
        assertEquals(true, saved)
        assertEquals("IMMEDIATELY", BackendServer.state().autoAnswer(20001, true))
        assertEquals("SECONDS_10", BackendServer.state().autoAnswer(20001, false))
        // The stand-in's SYSTEM_CONFIG_UPDATE brings the new choice to the screen.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("立即接听") })
    }

    @Test
    fun resetEntryAsksThenStartsTheResetFlow() {
        loginOnDevice("13800000001", "20001")
        val activity = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.cl_device_reset).performClick()
        AppHost.idle(300)
        activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        AppHost.idle(500)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceResetActivity::class.java.name, started.component?.className)
        assertEquals("20001", started.getStringExtra("key_device_id"))
    }
}
