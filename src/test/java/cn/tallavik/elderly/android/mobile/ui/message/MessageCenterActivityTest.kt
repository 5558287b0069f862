/*
 * Checks MessageCenterActivity against messages the local backend holds for user 10001. Each tab
 * is a MessageCenterFragment found by its messageQueryType, and the messages helper groups the
 * backend's messages into the same types by status code. The tests agree to or refuse requests
 * from the list, push a new message while the screen is open, clear a tab from the title bar, and
 * clear a tab directly over HTTP. Afterwards they compare the list, the toasts and the backend
 * state.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.AppHost
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.network.Api
import com.angcyo.tablayout.DslTabLayout
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import standin.backend.MessageRoutes

/** Message centre: tabs per type, a page of messages, agree/refuse, clearing a tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageCenterActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /**
     * Waits for a known system message, so every test starts with the first page loaded.
     */
    private fun open(): MessageCenterActivity {
        AppHost.login("13800000001")
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("设备申请恢复出厂设置") })
        return activity
    }

    /**
     * first() throws if no fragment of that type has been created yet.
     */
    private fun fragment(activity: MessageCenterActivity, type: Int) =
        activity.supportFragmentManager.fragments.filterIsInstance<MessageCenterFragment>().first { it.messageQueryType == type }

    /**
     * Maps status codes to tabs: type 1 takes 1..99, type 2 takes 300..399, and any other type
     * takes everything outside both ranges, so the code 207 used below counts as type 0.
     */
    private fun messages(type: Int) = MessageRoutes.messagesOf(BackendServer.state(), 10001L)
        .filter { it.get("statusCode").asInt.let { c -> if (type == 1) c in 1..99 else if (type == 2) c in 300..399 else c !in 1..99 && c !in 300..399 } }

    @Test
    fun tabsShowAndAgreeingAVerifyRequestBindsTheRequester() {
        val activity = open()
        assertTrue(AppHost.texts(activity).containsAll(listOf("系统消息", "验证消息", "通话消息")))
        // Child 1 of the tab layout is the verify tab, which matches fragment type 1.
        activity.findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(1).performClick()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).any { it.startsWith("张叔叔申请绑定设备") } })

        // findViewById returns the first agree button in the list, which works because that tab
        // holds one request.
        fragment(activity, 1).binding.rvMessage.findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("已同意") })
        assertTrue(BackendServer.state().device("20001").getAsJsonArray("users").any { it.asLong == 10004L })
        // single() also shows that agreeing updated the message rather than adding a new one.
        assertEquals("VERIFY_AGREE", messages(1).single().get("status").asString)
    }

    @Test
    fun resetRequestAsksForConfirmAndCanBeRefused() {
        val activity = open()
        val list = fragment(activity, 0).binding.rvMessage
        // Agreeing to a reset request does not act at once; it opens a confirm dialog naming the
        // device, and cancelling leaves the request open for the refusal that follows.
        list.findViewById<View>(R.id.btn_agree).performClick()
        AppHost.idle(300)
        assertTrue(activity.window.decorView.findViewById<TextView>(R.id.tv_dialog_content).text.contains("爷爷的通话机"))
        activity.window.decorView.findViewById<View>(R.id.btn_cancel_dialog).performClick()
        AppHost.idle(300)

        list.findViewById<View>(R.id.btn_reject).performClick()
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("已拒绝") })
        assertEquals("SYSTEM_RESET_REFUSE", messages(0).single().get("status").asString)
    }

    @Test
    fun aNewMessageShowsInTheOpenList() {
        val activity = open()
        val state = BackendServer.state()
        // Added straight to backend state, with no call from the app, so the list has to pick the
        // message up by itself while it is open.
        MessageRoutes.addMessage(state, 10001L, JsonParser.parseString(state.systemMessage("SYSTEM_LEAVE", 207, "爷爷的通话机", "李阿姨已退出家庭")).asJsonObject)
        assertTrue(AppHost.idleUntil { fragment(activity, 0).adapter.items.any { it.getContent() == "李阿姨已退出家庭" } })
    }

    @Test
    fun titleButtonClearsTheCurrentTabAfterConfirm() {
        val activity = open()
        val bar = activity.findViewById<ViewGroup>(R.id.tool_bar)
        // The clear button is taken to be the last child of the toolbar.
        bar.getChildAt(bar.childCount - 1).performClick()
        AppHost.idle(300)
        assertEquals("确定清空所有系统消息?", activity.window.decorView.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        activity.window.decorView.findViewById<View>(R.id.btn_confirm_dialog).performClick()
        // The count in the toast is the number of system messages that were cleared.
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "已清空1条消息" })
        assertTrue(messages(0).isEmpty())
        assertFalse(AppHost.texts(activity).contains("设备申请恢复出厂设置"))
        // Only the current tab is cleared; the verify message survives.
        assertEquals(1, messages(1).size)
    }

    @Test
    fun refreshAfterTheTabWasClearedElsewhereEmptiesTheList() {
        val activity = open()
        // Clears type 0 over plain HTTP with the app's own headers, so the app's list is not told.
        val clear = URL(BackendServer.url() + "/api/message/clear?type=0").openConnection() as HttpURLConnection
        Api.generateHeader().forEach { (name, value) -> clear.setRequestProperty(name, value) }
        assertEquals(200, clear.responseCode)
        // The pull-to-refresh gets an empty first page: the old messages go.
        fragment(activity, 0).binding.refreshLayout.autoRefresh()
        assertTrue(AppHost.idleUntil { fragment(activity, 0).adapter.items.isEmpty() })
        assertFalse(AppHost.texts(activity).contains("设备申请恢复出厂设置"))
    }
}
