/*
 * Keeps two private China-locale formatters, one for month-day and one for hour-minute.
 */
package cn.tallavik.elderly.library.toolkit.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtil {
    private val sdfMouthDay = SimpleDateFormat("MM-dd", Locale.CHINA)
    private val sdf2 = SimpleDateFormat("HH:mm", Locale.CHINA)


}
