/*
 * Central helper for logging and toasts. Every log entry point ends in innerLog, which echoes to
 * logcat while DEBUG is set and then passes the text to log2File for an SLF4J logger. genericToast
 * fills any missing strategy, interceptor, style and duration in the shared toastParams from
 * Toaster's globals before showing. doubleClick exits through AppManager on a second back press
 * within two seconds.
 */
package cn.tallavik.elderly.library.toolkit

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.library.toolkit.log.TwhLogger
import cn.tallavik.elderly.library.toolkit.utils.AppManager
import com.hjq.toast.ToastLogInterceptor
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.config.IToastInterceptor
import java.io.Serializable
import java.lang.reflect.Modifier
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object S {
    private var logger: Logger? = null

    /**
     * Time of the last press that showed the exit hint; starting at 0 makes a first press show it.
     */
    private var exitTime: Long = 0
    val DEBUG = true
    fun doubleClick(activity: AppBaseActivity<*>, keyEvent: KeyEvent?) {
        if (keyEvent?.action == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms stores 10000; another at 11500 (gap 1500) exits, while
            // one at 12500 (gap 2500) shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                genericToast(activity.getString(R.string.double_click_to_exit))
                exitTime = System.currentTimeMillis()
            } else {
                try {
                    AppManager.finishAllActivity(true)
                    val activityManager =
                        activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    activityManager.restartPackage(activity.packageName)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Logcat output depends only on DEBUG; the file write is attempted for every message.
     */
    fun innerLog(serializable: Serializable) {
        if (DEBUG) {
            Log.d("opop", serializable.toString())
        }
        try {
            log2File(serializable)
        } catch (e: Exception) {
        }

    }

    fun log(s: String) {
        innerLog(s)
    }

    fun log(obj: TwhLogger, s: String?) {
        innerLog("TwhLogger, $s")

    }

    fun log(tag: String, s: String?) {
        innerLog("$tag, $s")

    }

    /**
     * All these aliases route to log(s) with no level distinction.
     */
    fun trace(s: String) = log(s)

    fun info(s: String) = log(s)

    fun d(s: String) = log(s)

    fun i(s: String) = log(s)

    fun e(s: String) = log(s)

    fun debug(s: () -> String) = log(s())

    /**
     * Shared params reused and mutated by every genericToast call: the text and any filled-in
     * defaults stay in it, and it must be set before toasting.
     */
    var toastParams: ToastParams? = null
    fun toastError(context: Context, msg: String) {
        genericToast(msg)
    }

    fun toastSuccess(context: Context, msg: String) {
        genericToast(msg)

    }

    fun genericToast(text: String) {
        val params = toastParams

        params?.text = text
        // Check the initialization status
        // 检查初始化状态
        checkToasterIsInit()

        // Verify ToastParams is valid or not
        // 校验 ToastParams 是否为有效
        if (TextUtils.isEmpty(params!!.text)) {
            // Empty text ends the call before any defaults are filled or anything is shown.
            return
        }

        // Fill the default configuration if it is not defined
        // 如果没有定义策略则使用默认的策略
        if (params?.strategy == null) {
            params?.strategy = Toaster.getToastStrategy()
        }

        // If the interceptor is not defined, the default is a Toaster interceptor
        // 如果没有定义拦截器则使用默认的 Toaster 拦截器
        if (params?.interceptor == null) {
            // Installs a logging interceptor globally when Toaster has none, so params and Toaster
            // then share one instance.
            if (Toaster.getToastInterceptor() == null) {
                Toaster.setToastInterceptor(ToastLogInterceptor())
            }
            params?.interceptor = Toaster.getToastInterceptor()
        }

        // If the style is not defined, the global style is used by default
        // 如果没有定义样式则使用全局的样式
        if (params?.style == null) {
            params?.style = Toaster.getStyle()
        }
        val text: CharSequence? = params?.text
        // In Toaster debug mode, logs the file and line of the first stack frame whose class is
        // concrete, not an interceptor and not Toaster; frames without a line number, or whose
        // class fails to load, are skipped.
        if (Toaster.isDebugMode()) {
            val elements: Array<StackTraceElement> = Throwable().stackTrace
            for (item in elements) {
                if (item.lineNumber <= 0) {
                    continue
                }
                val className: String = item.className
                try {
                    if (IToastInterceptor::class.java
                            .isAssignableFrom(Class.forName(className)) ||
                        className == Toaster::class.java.name
                    ) {
                        continue
                    }
                    val clazz: Class<*> = Class.forName(className)
                    // 不能是接口或者抽象类
                    if (clazz.isInterface || Modifier.isAbstract(clazz.modifiers)) {
                        continue
                    }
                    Log.i(
                        "Toaster",
                        "(" + item.fileName + ":" + item.lineNumber + ") " + text
                    )
                    break
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // A duration of -1 asks the strategy to derive the display time from the text.
        if (params?.duration == -1) {
            params.duration = params.strategy.computeShowDuration(
                params.text
            )
        }

        // Display the Toast prompt
        // 显示 Toast 提示
        params?.strategy?.showToast(params)
    }

    private fun checkToasterIsInit() {
        checkNotNull(Toaster.getApplication()) { "Toaster has not been initialized" }
    }

    fun log2File(serializable: Serializable) {
        GlobalScope.launch {
            // Runs in a GlobalScope coroutine; the logger is created on first use, and if
            // LoggerFactory throws, a setup hint goes to logcat, this message is dropped and the
            // next call tries again.
            if (logger == null) {
                try {
                    logger = LoggerFactory.getLogger("opop")
                } catch (e: Exception) {
                    Log.d(
                        "opop",
                        "TwhLogger Init Error," + "请检查是否在 Application onCreate 首行进行 " +
                                "TwhLogger.init(application) 初始化"
                    )
                }
            }
            logger?.info(serializable.toString())
        }
    }
}
