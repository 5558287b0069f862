/*
 * Lays items out across columns spans and, after each completed layout, reports how many pages of
 * rows times columns the items fill and which page holds the first visible item. rows counts only
 * toward the page size.
 */
package cn.tallavik.elderly.library.ui.widget.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 分页网格布局: [rows] x [columns] items per page; the listener hears the page count and the page
 * that becomes the first one shown.
 */
class CustomPagerGridLayoutManager(context: Context, val rows: Int, val columns: Int) :
    GridLayoutManager(context, columns) {

    interface PagerChangedListener {
        fun onPagerCountChanged(pagerCount: Int) {}

        fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {}
    }

    var pagerChangedListener: PagerChangedListener? = null
    private var pagerCount = -1
    private var pagerIndex = -1

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val pageSize = rows * columns
        // Ceiling division: 9 items at 2x2 give (9+3)/4 = 3 pages, no items give 0. Starting at -1
        // means the first layout always reports.
        val count = ((state?.itemCount ?: 0) + pageSize - 1) / pageSize
        if (count != pagerCount) {
            pagerCount = count
            pagerChangedListener?.onPagerCountChanged(count)
        }
        // No visible item (-1) counts as page 0; first visible position 5 at page size 4 is page
        // 1. The listener gets the old index before it is stored, -1 the first time.
        val index = findFirstVisibleItemPosition().coerceAtLeast(0) / pageSize
        if (index != pagerIndex) {
            pagerChangedListener?.onPagerIndexSelected(pagerIndex, index)
            pagerIndex = index
        }
    }
}
