/*
 * A file-private SimpleDateFormat for Chinese-style year/month/day dates in the China locale.
 */
package cn.tallavik.elderly.library.toolkit.ext

import java.text.SimpleDateFormat
import java.util.Locale

private val chineseDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
