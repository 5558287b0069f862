package cn.tallavik.elderly.android.mobile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.tallavik.elderly.android.mobile.ui.login.LoginViewModel
import cn.tallavik.elderly.library.data.model.enums.SendSmsType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import standin.im.ImRelayClient
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** What the tests and the start command do as the host: the backend stand-in, the main looper, the screen. */
object AppHost {

    /** Starts the backend stand-in on a free loopback port and points the app at it. */
    fun startBackend() {
        ImRelayClient.get().reset()
        BackendServer.start(0)
        System.setProperty(BackendServer.SETTING, BackendServer.url())
    }

    /**
     * Logs in as the app does on its login screen (SMS code, then user info and IM login), with the
     * code read from the backend stand-in's log, and stores the privacy consent.
     */
    fun login(phone: String = "13800000001") {
        MMKV.defaultMMKV().encode("key_agree_privacy", true)
        val vm = LoginViewModel()
        vm.sendVerifyCode(phone, SendSmsType.LOGIN)
        check(idleUntil { vm.verifyCodeLiveData.value != null }) { "no SMS code" }
        vm.requestLogin(BackendServer.state().lastSmsCode(phone, SendSmsType.LOGIN.type), phone)
        check(idleUntil { vm.userInfoLiveData.value != null }) { "login failed: ${vm.errorMsgLiveData.value}" }
    }

    /** A session of [phone] on another phone: its access token from an SMS login at the backend stand-in. */
    fun session(phone: String): String {
        val state = BackendServer.state()
        state.sendSms(phone, "1")
        val login = JsonObject().apply {
            addProperty("grantType", "sms"); addProperty("identifier", phone); addProperty("certificate", state.lastSmsCode(phone, 1))
        }
        return state.login(login).getAsJsonObject("data").get("accessToken").asString
    }

    /** POSTs [body] to the stand-in's api [path] as the session [token]; returns the reply's data. */
    fun post(token: String, path: String, body: String): JsonObject? {
        val http = URL(BackendServer.url() + "/api/" + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", "Bearer $token")
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        val reply = JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject
        assertEquals(reply.toString(), 100001, reply.get("code").asInt)
        return reply.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
    }

    /** Taps [entry], which opens the app's name dialog (shown under [tag]), types [name] and confirms it. */
    fun enterName(activity: FragmentActivity, entry: Int, name: String, tag: String = "tag_fragment_modify_name") {
        activity.findViewById<View>(entry).performClick()
        idle(300)
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.dialog!!.findViewById<EditText>(R.id.et_user_name).setText(name)
        dialog.dialog!!.findViewById<View>(R.id.layout_confirm).performClick()
    }

    /** Runs the main looper while background work (HTTP, IM polling) answers. */
    fun idle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until [done] holds or [millis] pass. */
    fun idleUntil(millis: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            idle(200)
        }
        return done()
    }

    /** The texts of the visible text views on the activity's window, top to bottom as laid out. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The first shown text view under [root] that reads exactly [text]. */
    fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
