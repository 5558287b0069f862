/*
 * Handles uncaught exceptions by writing the message to a log file and the full stack trace to
 * XLog. It then hands the exception to the handler that was the default when this instance was
 * built, or kills the process if there was none.
 */
package cn.tallavik.elderly.library.toolkit.utils

import cn.tallavik.elderly.library.toolkit.S

import com.elvishew.xlog.XLog

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Read once at construction. If this same instance was already the default at that moment, the
     * check below treats the handler as absent.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * 这个是最关键的函数，当程序中有未被捕获的异常，系统将会自动调用#uncaughtException方法
     * thread为出现未捕获异常的线程，ex为未捕获的异常，有了这个ex，我们就可以得到异常信息。
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            S.log2File("   系统错误,出错了: ${ex.localizedMessage}")
            XLog.e(getRealStackTrace(ex))
        } finally {
            if (defaultHandler != null && defaultHandler !== this) {
                defaultHandler.uncaughtException(thread, ex)
            } else {
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(1)
            }
        }
    }

    /**
     * Renders printStackTrace output, including any cause chain, into a String so it can be logged
     * as one message.
     */
    private fun getRealStackTrace(ex: Throwable): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        try {
            ex.printStackTrace(printWriter)
            printWriter.flush()
            stringWriter.flush()
        } finally {
            try {
                stringWriter.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            printWriter.close()
        }
        return stringWriter.toString()
    }

    companion object
}
