/*
 * Keeps a private Handler on the main looper and a reference to the main thread.
 */
package cn.tallavik.elderly.library.toolkit.utils

import android.os.Handler
import android.os.Looper

/**
 * @desc ThreadUtils
 */
object ThreadUtils {
    private val mHandler = Handler(Looper.getMainLooper())
    private val mainThread = Looper.getMainLooper().thread
}
