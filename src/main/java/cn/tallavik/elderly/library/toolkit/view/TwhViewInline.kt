/*
 * Extension helpers: one binds a click handler and stores a delay on the view, and one reports
 * whether the current configuration is landscape.
 */
package cn.tallavik.elderly.library.toolkit.view

import android.content.Context
import android.content.res.Configuration
import android.view.View
import cn.tallavik.elderly.library.toolkit.R
import cn.tallavik.elderly.library.toolkit.enums.ScreenOrientationType

internal fun <T : View> T.click(delay: Long = 750, block: (T) -> Unit) {
    // The delay is only stored under triggerDelayKey. The listener below calls block on every
    // click without reading it.
    setTag(R.id.triggerDelayKey, delay)
    setOnClickListener { block(this) }
}

/**
 * 获取当前屏幕旋转的方向
 */
fun Context.landscape(): Boolean = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
    // Only ORIENTATION_LANDSCAPE maps to LANDSCAPE. Any other value, including undefined, becomes
    // PORTRAIT and so yields false.
    ScreenOrientationType.LANDSCAPE
} else {
    ScreenOrientationType.PORTRAIT
} == ScreenOrientationType.LANDSCAPE
