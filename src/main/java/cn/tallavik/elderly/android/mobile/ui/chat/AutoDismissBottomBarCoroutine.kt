/*
 * Waits the given number of milliseconds, then asks the activity's expand helper to switch to full
 * screen.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import kotlinx.coroutines.delay

/**
 * 延迟指定时间后切换为全屏，从而隐藏底部栏。
 */
internal suspend fun autoDismissBottomBarCoroutine(delay: Long, activity: ChatRoomActivity) {
    delay(delay)
    activity.expandHelper.toggleFullScreen(true)
}
