package cn.tallavik.elderly.library.ui.widget.layoutmanager

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * <p>- 从拦截焦点的位置查找焦点
 * <p>- 焦点移出最后一个可见 item 时，先把下一个 item 滚动到可见区域
 */
class FocusLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    /**
     * Works out the position focus moves to and scrolls it into view
     * when it lies past the last visible item.
     */
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val nextPosition: Int
        val focusPosition = getPosition(focused)
        val lastVisibleItemPosition = findLastVisibleItemPosition()
        // Only a vertical list moves the position, by one step; horizontal orientation or other
        // directions keep the focused position.
        nextPosition = when (direction) {
            // 向右
            View.FOCUS_RIGHT -> if (orientation == VERTICAL) focusPosition + 1 else focusPosition
            // 向下
            View.FOCUS_DOWN -> if (orientation == VERTICAL) focusPosition + 1 else focusPosition
            // 向左
            View.FOCUS_LEFT -> if (orientation == VERTICAL) focusPosition - 1 else focusPosition
            // 向上
            View.FOCUS_UP -> if (orientation == VERTICAL) focusPosition - 1 else focusPosition
            else -> focusPosition
        }
        // Positions past either end of the list never scroll.
        if (nextPosition >= 0 && nextPosition < itemCount) {
            if (nextPosition > lastVisibleItemPosition) {
                // Lays out the next item first, so the default search below can find it as a view.
                scrollToPosition(nextPosition)
            }
        }
        return super.onInterceptFocusSearch(focused, direction)
    }
}
