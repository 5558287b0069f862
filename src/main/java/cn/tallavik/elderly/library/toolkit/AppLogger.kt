package cn.tallavik.elderly.library.toolkit

/**
 * 库内部日志, written through S (logcat "opop" and the log file)
 */
object AppLogger {
    fun innerLog(obj: Any) {
        S.innerLog(obj.toString())
    }
}
