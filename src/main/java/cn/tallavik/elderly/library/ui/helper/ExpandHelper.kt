/*
 * Switches between a normal and a full-screen layout by running each mapped view's hide or show
 * animation. The current mode is read from whether the map's first view is visible, so the map's
 * iteration order matters and the map must not be empty. toggleFullScreen debounces triggers and
 * checks the current mode before it starts animations through startAnim.
 */
package cn.tallavik.elderly.library.ui.helper

import android.view.View
import cn.tallavik.elderly.library.toolkit.S

class ExpandHelper(
    /**
     * Key:要展开或者收起的视图
     * 值:该视图从显示->隐藏与从隐藏->显示的动画
     */
    val viewAnimations: Map<View, AnimState>,
) {

    //记录是否移动
    var isMove = false

    //记录按下位置
    var touchX = 0f
    var touchY = 0f

    var triggerLastTime = 0L

    /**
     * 1v1 通话始终展开(全屏)
     */
    var isAlwaysExpand = false

    // 布局完成后记录的屏幕高度与上下操作栏高度
    var screenHeight = 0
    var topBarHeight = 0
    var bottomBarHeight = 0

    /**
     * Call this after layout, because before layout the root and bottomBar report a height of 0.
     */
    fun initScreenSize(root: View, topBarHeight: Int, bottomBar: View) {
        screenHeight = root.height
        this.topBarHeight = topBarHeight
        bottomBarHeight = bottomBar.height
    }

    companion object {
        @JvmStatic
        fun startAnim(
            view: View?,
            state: AnimationUtils.AnimationState,
        ) {
            if (null != view) {
                S.log(
                    "onLayoutChanged",
                    "state = $state view = $view view = ${view.visibility == View.VISIBLE}"
                )
                if (state != AnimationUtils.AnimationState.STATE_NONE) {
                    // Posting starts the animation on a later turn of the UI thread's queue, not
                    // inside the current call.
                    view.post {
                        state.startAnimation(view)
                    }
                }
            }

        }
    }


    /**
     * 是否是全屏视图，通过第一项是否可见来判断
     */
    fun isNowFullScreen(): Boolean {
        return viewAnimations.entries.first().key.visibility != View.VISIBLE
    }

    /**
     * 切换全屏模式
     */
    fun toggleFullScreen(force: Boolean) {
        val now = System.currentTimeMillis()
        // triggerLastTime is updated even for ignored calls, so in a run of calls 200 ms apart
        // only the first one acts.
        val interval = now - triggerLastTime < 300
        triggerLastTime = now
        if (interval) return // 两次触发间隔过短则忽略
        val isFull = isNowFullScreen()
        if (force == isFull) return // 已处于目标状态
        // force true means entering full screen, which hides every mapped view.
        if (force) {
            viewAnimations.forEach { (view, anim) ->
                startAnim(
                    view,
                    anim.hide
                )
            }
        } else {
            viewAnimations.forEach { (view, anim) -> startAnim(view, anim.show) }
        }
    }
}
