/*
 * Item decoration for grid and staggered-grid RecyclerViews. For each child it reads the span
 * index, the span count and the orientation from the layout manager. It splits a gap across the
 * cross axis by span index, then clears the leading-edge offset for items past the first row or
 * column. Grid items are classified by span group; staggered items use their adapter position,
 * full-span flags and fullPosition. mSpanCount and mOrientation are overwritten on each call, so
 * they hold the values from the most recently decorated child.
 */
package cn.tallavik.elderly.library.ui.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpaceItemDecoration : RecyclerView.ItemDecoration() {

    /** 网格排列方式 */
    private var mSpanCount = 1
    /** 网格排列方向 */
    private var mOrientation = 0

    /**
     * Persists across calls and children; it is read and written only in the staggered branch.
     */
    private var fullPosition = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Last valid adapter index; a child outside 0..position, such as one without an adapter
        // position, gets no offsets from this method.
        val position = state.itemCount - 1
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // 最大间隔
        val space = 0
        let {
            if (childAdapterPosition in 0..position) {
                var spanIndex: Int
                var isFullSpan = false
                var spanGroupIndex = -1
                val layoutManager = parent.layoutManager
                when (layoutManager) {
                    is GridLayoutManager -> {
                        // 网格布局管理者
                        val spanSizeLookup = layoutManager.spanSizeLookup
                        // 获取总的布局管理数
                        val spanCount = layoutManager.spanCount
                        // 获取这个view单位的布局所占的比例
                        val spanSize = spanSizeLookup.getSpanSize(childAdapterPosition)
                        mOrientation = layoutManager.orientation
                        // Slots of this item's width. With spanCount 4 and spanSize 2 there are 2
                        // slots, and an item at span index 2 maps to slot 1 at the next line.
                        mSpanCount = spanCount / spanSize
                        // 获取当前view下标所在的span的下标，SpanIndex代表当前view是在一行里面的第一个
                        spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, spanCount) / spanSize

                        // 获取当前view的行的下标
                        spanGroupIndex = spanSizeLookup.getSpanGroupIndex(childAdapterPosition, spanCount)
                    }
                    is StaggeredGridLayoutManager -> {
                        // 瀑布流布局管理者
                        val layoutParams = view.layoutParams
                        // Cast relies on children laid out by StaggeredGridLayoutManager carrying
                        // its LayoutParams.
                        val lm = layoutParams as StaggeredGridLayoutManager.LayoutParams
                        mOrientation = layoutManager.orientation
                        spanIndex = lm.spanIndex
                        isFullSpan = lm.isFullSpan
                        mSpanCount = layoutManager.spanCount
                    }
                    else -> {
                        // For other managers, mSpanCount and mOrientation keep earlier values or
                        // their defaults of 1 and 0. A 0 equals OrientationHelper.HORIZONTAL, so
                        // the vertical case is not taken.
                        spanIndex = 0
                    }
                }
                // 水平分割 ,判断isFullSpan是为了让有header或footer的需求
                if (isFullSpan) {
                    // Full-span items such as headers or footers get no cross-axis offsets.
                    outRect.left = 0
                    outRect.right = 0
                } else if (mOrientation == OrientationHelper.VERTICAL) {
                    // Facing offsets of adjacent spans add up to space, since span i's right and
                    // span i+1's left both use space*(i+1)/mSpanCount. The outermost sides get 0.
                    outRect.left = space * spanIndex / mSpanCount
                    outRect.right = space - space * (spanIndex + 1) / mSpanCount
                } else {
                    // 垂直分割
                    outRect.top = space * spanIndex / mSpanCount
                    // In horizontal layouts spans stack top to bottom, so the same split applies
                    // to top and bottom.
                    outRect.bottom = space - space * (spanIndex + 1) / mSpanCount
                }
                // Grid items in span group 1 or later have their leading offset cleared; group 0
                // keeps its offset.
                if (spanGroupIndex > -1) {
                    //判断当前view是不是在第一行//或者第二行
                    if (spanGroupIndex >= 1) {
                        // 不属于第一行要添加top间隔
                        if (mOrientation == OrientationHelper.VERTICAL) {
                            outRect.top = 0
                        } else {
                            //不属于第一列需要添加左间隔
                            outRect.left = 0
                        }
                    }
                } else {
                    //下面是瀑布流不需要刷新的
                    //判断view是不是在第一排
                    if (fullPosition == -1 && childAdapterPosition < mSpanCount && isFullSpan) {
                        fullPosition = childAdapterPosition
                    }
                    // Staggered items have no span group, so later items are found by position
                    // past mSpanCount, by a full-span flag on a non-zero position, or by
                    // fullPosition other than -1.
                    if (childAdapterPosition >= mSpanCount || (isFullSpan && childAdapterPosition != 0)
                        || (fullPosition != -1 && childAdapterPosition != 0)
                    ) {
                        if (mOrientation == OrientationHelper.VERTICAL) {
                            outRect.top = 0
                        } else {
                            // 不属于第一列需要添加左间隔
                            outRect.left = 0
                        }
                    }
                }
            }
        }

    }
}
