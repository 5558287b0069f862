/*
 * Draws a thin divider below each child row of a GroupedRecyclerViewAdapter list. getItemOffsets
 * reserves dividerHeight pixels under every child, and onDraw paints a rectangle into exactly that
 * gap. Both methods therefore share the same isChild test and height. Headers, footers and views
 * without an adapter position get no space and no line.
 */
package cn.tallavik.elderly.android.mobile.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter

/**
 * Thin divider line under each member row of a grouped (letter-headed) list; headers get none.
 */
class GroupLinearItemDecoration(
    context: Context,
    private val adapter: GroupedRecyclerViewAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * Half a dp, rounded down but never under 1 px. At density 1.5, 0.75 truncates to 0 and is
     * raised to 1; at density 4 it gives 2.
     */
    private val dividerHeight = maxOf(1, (context.resources.displayMetrics.density * 0.5f).toInt())
    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    /**
     * NO_POSITION is ruled out first, because a view being removed has no adapter position to pass
     * to judgeType.
     */
    private fun isChild(position: Int): Boolean =
        position != RecyclerView.NO_POSITION && adapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isChild(parent.getChildAdapterPosition(view))) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isChild(parent.getChildAdapterPosition(child))) {
                // The line starts at the child's bottom edge, inside the offset reserved in
                // getItemOffsets.
                val top = child.bottom.toFloat()
                c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + dividerHeight, paint)
            }
        }
    }
}
