// Stand-in for Toaster (com.hjq.toast): the global toast settings and a strategy that shows real
// android.widget.Toast objects, plus the logging interceptor.
package com.hjq.toast

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.hjq.toast.config.IToastInterceptor
import com.hjq.toast.config.IToastStrategy
import com.hjq.toast.config.IToastStyle
import com.hjq.toast.style.BlackToastStyle

object Toaster {
    private var application: Application? = null
    private var toastStrategy: IToastStrategy? = null
    private var toastInterceptor: IToastInterceptor? = null

    @JvmStatic
    var sToastStyle: IToastStyle<*> = BlackToastStyle()

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        if (toastStrategy == null) toastStrategy = ToastStrategy(application)
    }

    @JvmStatic
    fun getApplication(): Application? = application

    @JvmStatic
    fun getToastStrategy(): IToastStrategy? = toastStrategy

    @JvmStatic
    fun getToastInterceptor(): IToastInterceptor? = toastInterceptor

    @JvmStatic
    fun setToastInterceptor(interceptor: IToastInterceptor?) {
        toastInterceptor = interceptor
    }

    @JvmStatic
    fun getStyle(): IToastStyle<*> = sToastStyle

    @JvmStatic
    fun isDebugMode(): Boolean =
        application?.let { (it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 } ?: false
}

/** Shows each request as an android Toast on the main thread, after asking its interceptor. */
open class ToastStrategy(private val application: Application) : IToastStrategy {
    private val handler = Handler(Looper.getMainLooper())
    private var lastToast: Toast? = null

    override fun computeShowDuration(text: CharSequence?): Int =
        if ((text?.length ?: 0) > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT

    override fun showToast(params: ToastParams) {
        val text = params.text
        val duration = if (params.duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val style = params.style ?: Toaster.getStyle()
        handler.post {
            if (params.interceptor?.intercept(params) == true) return@post
            lastToast?.cancel()
            @Suppress("DEPRECATION")
            val toast = Toast.makeText(application, text, duration)
            if (style != null) {
                val view = style.createView(application)
                (view as? TextView ?: view.findViewById(android.R.id.message))?.text = text
                @Suppress("DEPRECATION")
                toast.view = view
                toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset())
            }
            lastToast = toast
            toast.show()
        }
    }
}

/** Logs every toast text; never stops a toast. */
open class ToastLogInterceptor : IToastInterceptor {
    override fun intercept(params: ToastParams): Boolean {
        // The stub logs in every build, while the library's log interceptor logs only when
        // Toaster.isDebugMode() is true.
        Log.i("Toaster", params.text.toString())
        return false
    }
}
