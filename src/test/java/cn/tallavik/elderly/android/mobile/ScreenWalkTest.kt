package cn.tallavik.elderly.android.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import cn.tallavik.elderly.android.mobile.ui.activity.SplashActivity
import cn.tallavik.elderly.library.data.model.enums.SendSmsType
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/**
 * The way in by touch on a phone of 360 by 740 dp: the consent popup, the SMS login, home, and each screen
 * and popup that home's controls open. On every screen each shown control must have a size, lie on the
 * screen (scrolled to, where it scrolls) and be the view that a touch on its middle reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class ScreenWalkTest {
    private val faults = mutableListOf<String>()

    @Test
    fun everyControlOnTheWayInHasRoomAndTakesATouch() {
        AppHost.startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        AppHost.idleUntil { splash.findViewById<View>(R.id.btn_confirm_dialog) != null }
        check("consent", splash.window.decorView)
        tap(splash.findViewById(R.id.btn_confirm_dialog))

        val login = next()
        check("login", login.window.decorView)
        tap(login.findViewById(R.id.et_username))
        login.findViewById<EditText>(R.id.et_username).setText("13800000001")
        tap(login.findViewById(R.id.btn_verification_code))
        assertTrue(AppHost.idleUntil { BackendServer.state().lastSmsCode("13800000001", SendSmsType.LOGIN.type) != null })
        tap(login.findViewById(R.id.et_password))
        login.findViewById<EditText>(R.id.et_password).setText(BackendServer.state().lastSmsCode("13800000001", SendSmsType.LOGIN.type))
        tap(login.findViewById(R.id.ck_agreement))
        assertTrue(login.findViewById<CompoundButton>(R.id.ck_agreement).isChecked)
        tap(login.findViewById(R.id.btn_register_login))

        val home = next()
        // The backend stand-in offers a newer app version: home asks first.
        assertTrue(AppHost.idleUntil { windows().size > 1 })
        check("upgrade", windows().last())
        tap(windows().last().findViewById(android.R.id.button2))
        AppHost.idleUntil { home.findViewById<View>(R.id.tv_member_name)?.isShown == true }
        check("home", home.window.decorView)
        for (entry in listOf(R.id.ivMessage, R.id.iv_settings, R.id.ivMore, R.id.tv_current_device_tag)) {
            tap(home.findViewById(entry))
            next().let { check(it.javaClass.simpleName, it.window.decorView); it.finish() }
            AppHost.idle(300)
        }
        for (entry in listOf(R.id.ivAdd, R.id.tvUserName, R.id.ivAllGroup)) {
            tap(home.findViewById(entry))
            val popup = scope(home.window.decorView)
            check(popup.javaClass.simpleName, home.window.decorView)
            touch(popup.rootView, 10f, popup.rootView.height - 10f) // on the shade below the popup: it closes
            assertTrue(scope(home.window.decorView) === home.window.decorView)
        }
        tap(home.findViewById<View>(R.id.tv_member_name).parent as View)
        tap(home.findViewById(R.id.iv_microphone))
        next().let { check(it.javaClass.simpleName, it.window.decorView) }
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    /** The activity that the last touch started, created and shown. */
    private fun next(): Activity {
        var intent: Intent? = null
        assertTrue(AppHost.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null })
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().visible().get().also { AppHost.idle(1500) }
    }

    /** The roots of the shown windows, the newest last. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isAttachedToWindow && it.isShown }
    }

    /** The popup shown over the window of [root], else the whole window. */
    private fun scope(root: View): View {
        var top = root
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is BasePopupView) top = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return top
    }

    /** Prints each shown view's place and size and notes each control that is 0 px, off the screen or covered. */
    private fun check(screen: String, root: View) {
        AppHost.idle(300)
        val shown = Rect(0, 0, root.resources.displayMetrics.widthPixels, root.resources.displayMetrics.heightPixels)
        val controls = mutableListOf<View>()
        println("== $screen")
        fun walk(v: View, depth: Int) {
            if (!v.isShown) return
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            println("  ".repeat(depth) + "${describe(v)} [${at[0]},${at[1]} ${v.width}x${v.height}]")
            if ((v.isClickable || v is EditText) && v !is BasePopupView) controls += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        walk(scope(root), 0)
        for (c in controls) {
            if (c.width == 0 || c.height == 0) { faults += "$screen: ${describe(c)} is ${c.width}x${c.height} px"; continue }
            c.requestRectangleOnScreen(Rect(0, 0, c.width, c.height), true)
            val at = IntArray(2).also { c.getLocationOnScreen(it) }
            if (!shown.contains(at[0] + c.width / 2, at[1] + c.height / 2)) { faults += "$screen: ${describe(c)} is off the screen"; continue }
            if (!reaches(c)) faults += "$screen: a touch on ${describe(c)} reaches ${touched(c)?.let { describe(it) }}"
        }
    }

    private fun describe(v: View): String {
        val id = if (v.id == View.NO_ID) "" else " @" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.id.toString())
        return v.javaClass.simpleName + id + ((v as? android.widget.TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.take(16)}\"" } ?: "")
    }

    /** Whether a touch on the middle of [target] goes to it or to a view inside it. */
    private fun reaches(target: View) = generateSequence(touched(target)) { it.parent as? View }.any { it === target }

    /** The view that a touch on the middle of [target] goes to, picked as ViewGroup.dispatchTouchEvent picks it. */
    private fun touched(target: View): View? {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        fun pick(v: View, x: Float, y: Float): View? {
            if (v is ViewGroup) {
                val order = (0 until v.childCount).sortedWith(compareBy({ -v.getChildAt(it).z }, { -it }))
                for (i in order) {
                    val c = v.getChildAt(i)
                    val cx = x + v.scrollX - c.x
                    val cy = y + v.scrollY - c.y
                    if (c.visibility == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.width && cy < c.height) pick(c, cx, cy)?.let { return it }
                }
            }
            return v.takeIf { it.isClickable || it.isLongClickable }
        }
        return pick(target.rootView, at[0] + target.width / 2f, at[1] + target.height / 2f)
    }

    /** A finger's tap on the middle of [v], through its window. */
    private fun tap(v: View) {
        assertTrue("a touch on ${describe(v)} does not reach it", v.isShown && v.width > 0 && v.height > 0 && reaches(v))
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        touch(v.rootView, at[0] + v.width / 2f, at[1] + v.height / 2f)
    }

    private fun touch(window: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.idle(800)
    }
}
