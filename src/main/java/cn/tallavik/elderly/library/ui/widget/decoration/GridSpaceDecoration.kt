/*
 * Item decoration for a GridLayoutManager RecyclerView. It divides a fixed spacing between columns
 * so that every cell loses the same width. It puts spacing above items in the first spanCount
 * positions and below every item. It can also add full spacing at the outer left and right edges.
 */
package cn.tallavik.elderly.library.ui.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.tallavik.elderly.library.toolkit.S

/**
 * 网格边距
 */

@Keep
class GridSpaceDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    private fun isLastRow(spanCount: Int, itemCount: Int, position: Int): Boolean {
        val lastRowFirstItemPosition: Int = itemCount - itemCount % spanCount
        S.log("lastRowFirstItemPosition: $lastRowFirstItemPosition")
        return position >= lastRowFirstItemPosition
    }

    private fun isLastRowFirstItem(spanCount: Int, itemCount: Int, position: Int): Boolean {
        var result = false
        if (itemCount > 0) {
            result = position == when (val i = itemCount % spanCount) {
                0 -> itemCount - spanCount
                else -> itemCount - i
            }
        }
        return result
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The layout manager must be a GridLayoutManager; any other kind makes this cast throw.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount

        // The column comes from the position alone, which matches the grid only when every item
        // spans one column.
        val column = position % spanCount // item column

        if (includeEdge) {
            // With spacing 12 and 3 columns, columns 0, 1 and 2 get left/right offsets of 12/4,
            // 8/8 and 4/12. Each cell gives up 16, and each gap between neighbours is 4+8=12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            // Without edges, the same numbers give 0/8, 4/4 and 8/0. Each cell gives up 8, gaps
            // stay 12, and the outer sides stay flush.
            outRect.left = column * spacing / spanCount
            outRect.right =
                spacing - (column + 1) * spacing / spanCount
        }

        if (position < spanCount) { // top edge
            outRect.top = spacing
        }
        outRect.bottom = spacing // item bottom
    }
}
