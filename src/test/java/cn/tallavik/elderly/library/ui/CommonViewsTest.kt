/*
 * Runs popup and scroller checks under Robolectric with native graphics, so views are really
 * measured and laid out. Popups go through show(), which attaches them to the shared activity via
 * XPopup and drains the main looper before any view is read; the scroller test instead puts its
 * own list in the activity.
 */
package cn.tallavik.elderly.library.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.library.toolkit.view.TwhCenterDialogView
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupViewHD
import cn.tallavik.elderly.library.ui.dialog.common.MeetingConfirmCenterPopupView
import cn.tallavik.elderly.library.ui.dialog.common.MeetingConfirmCenterPopupViewHD
import cn.tallavik.elderly.library.ui.widget.scroller.LinearCenterSmoothScroller
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Library views that a screen makes itself: confirm popups with the caller's texts, the web page popup, the centring scroller. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommonViewsTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own resumed, visible activity;
     * the isShown check needs that visible window.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get() }

    private fun <P : BasePopupView> show(popup: P): P {
        XPopup.Builder(activity).asCustom(popup).show()
        // Robolectric holds posted main-thread work until idled; this runs what show() queued so
        // the popup's views exist before lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return popup
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun confirmPopupsShowTheTextsTheirCallersSet() {
        val meeting = show(MeetingConfirmCenterPopupViewHD(activity).apply {
            titleText = "结束会议"; topContentText = "确定结束会议吗？"; contentText = "同时关闭设备"; confirmText = "结束"; cancelText = "留下"
        })
        // Pairs by position: topContentText is expected in tv_dialog_content and contentText in
        // the ck_dialog_content view.
        assertEquals(listOf("结束会议", "确定结束会议吗？", "同时关闭设备", "结束", "留下"),
            listOf(R.id.tv_dialog_title, R.id.tv_dialog_content, R.id.ck_dialog_content, R.id.btn_confirm_dialog, R.id.btn_cancel_dialog).map { meeting.text(it) })
        // The plain meeting popup also shows topContentText in tv_dialog_content, while
        // ConfirmCenterPopupViewHD puts contentText there.
        assertEquals("确定结束会议吗？", show(MeetingConfirmCenterPopupView(activity).apply { topContentText = "确定结束会议吗？" }).text(R.id.tv_dialog_content))
        assertEquals("确定删除吗？", show(ConfirmCenterPopupViewHD(activity).apply { contentText = "确定删除吗？" }).text(R.id.tv_dialog_content))
    }

    @Test
    fun webPagePopupShowsItsWebView() {
        assertTrue(show(TwhCenterDialogView(activity)).findViewById<View>(R.id.web_view).isShown)
    }

    @Test
    fun centringScrollerBringsTheTargetToTheMiddle() {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 50
                // Fixed 100 px rows (-1 is MATCH_PARENT width) give 5000 px in all, so row 20
                // spans 2000–2100 px and has rows below it to allow centring.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(activity).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        list.layoutManager!!.startSmoothScroll(LinearCenterSmoothScroller(activity).apply { targetPosition = 20 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val target = list.findViewHolderForAdapterPosition(20)!!.itemView
        // Integer halves on both sides, e.g. a list 400 px high needs row 20 at 150–250 so its
        // centre is 200.
        assertEquals(list.height / 2, (target.top + target.bottom) / 2)
    }
}
