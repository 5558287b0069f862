package cn.tallavik.elderly.android.mobile

import cn.tallavik.elderly.android.mobile.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start as Android does it (README: start command): App is created, the manifest's
 * launcher activity is started; the texts on screen are printed and the screen is saved as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        AppHost.startBackend()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppHost.idle(4000)
        val top = (RuntimeEnvironment.getApplication() as App).currentActivity ?: activity
        println("screen: ${top.javaClass.simpleName}")
        AppHost.texts(top).forEach { println("  $it") }
        val png = File(System.getProperty("start.png", "target/screen.png"))
        AppHost.screenshot(top, png)
        println("png: ${png.absolutePath}")
    }
}
