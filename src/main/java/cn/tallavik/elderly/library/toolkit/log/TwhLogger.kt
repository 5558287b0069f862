/*
 * Holds constant names for a log directory, file prefix and log name.
 */
package cn.tallavik.elderly.library.toolkit.log

import android.annotation.SuppressLint

/**
 * 日志管理类
 */
@SuppressLint("SimpleDateFormat")
object TwhLogger {
    const val LOGS_DIR = "log"
    const val LOGS_PREFIX = "twh"
    const val LOGS_NAME = "TwhLog"
}
