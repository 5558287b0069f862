/*
 * Holds one process-wide Application reference set by init. The first assignment wins and later
 * calls change nothing. A null argument makes init fetch the Application reflectively from
 * ActivityThread.
 */
package cn.tallavik.elderly.library.toolkit.utils

import android.annotation.SuppressLint
import android.app.Application
import java.lang.reflect.InvocationTargetException

object ContextUtils {
    @SuppressLint("StaticFieldLeak")
    internal var sApplication: Application? = null

    fun init(context: Application?) {
        // Once set, the stored Application is never replaced by a later init call.
        if (sApplication == null) {
            if (context == null) {
                sApplication = getApplicationByReflect()
            } else {
                sApplication = context
            }
        }
    }


    /**
     * The four caught reflection exceptions become null, and the elvis then throws
     * NullPointerException. A null getApplication result does the same, so init(null) never leaves
     * a null behind without throwing.
     */
    private fun getApplicationByReflect() =
        (try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val thread = activityThread.getMethod("currentActivityThread").invoke(null)
            val app = activityThread.getMethod("getApplication").invoke(thread)
            app
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            null
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            null
        }
                ) as Application?
            ?: throw NullPointerException("u should init first")
}
