// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter.adapter): a RecyclerView
// adapter over groups, each shown as an optional header row, its child rows and an optional footer
// row. Rows are inflated from the subclass's layouts (through data binding when useBinding is set,
// so DataBindingUtil.getBinding(itemView) finds the binding), and taps on children go to the
// child click listener.
package com.donkingliang.groupedadapter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.holder.BaseViewHolder

abstract class GroupedRecyclerViewAdapter @JvmOverloads constructor(
    val mContext: Context,
    val useBinding: Boolean = false,
) : RecyclerView.Adapter<BaseViewHolder>() {

    fun interface OnChildClickListener {
        fun onChildClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int)
    }

    var mOnChildClickListener: OnChildClickListener? = null

    /** Set when the data changed; the row structure is worked out from the counts on every call. */
    var isDataChanged: Boolean = false

    abstract fun getGroupCount(): Int
    abstract fun getChildrenCount(groupPosition: Int): Int

    open fun hasHeader(): Boolean = true
    open fun hasHeader(groupPosition: Int): Boolean = hasHeader()
    open fun hasFooter(groupPosition: Int): Boolean = false

    open fun getHeaderLayout(): Int = 0
    open fun getHeaderLayout(viewType: Int): Int = getHeaderLayout()
    open fun getFooterLayout(viewType: Int): Int = 0
    open fun getChildLayout(): Int = 0
    open fun getChildLayout(viewType: Int): Int = getChildLayout()

    abstract fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int)
    open fun onBindFooterViewHolder(holder: BaseViewHolder) {}
    open fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) = onBindFooterViewHolder(holder)
    abstract fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int)

    fun setOnChildClickListener(listener: OnChildClickListener?) {
        mOnChildClickListener = listener
    }

    private fun groupSize(groupPosition: Int): Int =
        (if (hasHeader(groupPosition)) 1 else 0) + getChildrenCount(groupPosition) + (if (hasFooter(groupPosition)) 1 else 0)

    override fun getItemCount(): Int {
        isDataChanged = false
        return (0 until getGroupCount()).sumOf { groupSize(it) }
    }

    /** The group the adapter position falls in, or -1. */
    fun getGroupPositionForPosition(position: Int): Int {
        var start = 0
        for (group in 0 until getGroupCount()) {
            start += groupSize(group)
            if (position < start) return group
        }
        return -1
    }

    /** The child index of the adapter position inside its group, or -1 for a header/footer row. */
    fun getChildPositionForPosition(groupPosition: Int, position: Int): Int {
        var start = 0
        for (group in 0 until groupPosition) start += groupSize(group)
        val child = position - start - (if (hasHeader(groupPosition)) 1 else 0)
        return if (child in 0 until getChildrenCount(groupPosition)) child else -1
    }

    /** Adapter position of a child row, or -1. */
    fun getPositionForChild(groupPosition: Int, childPosition: Int): Int {
        if (groupPosition !in 0 until getGroupCount() || childPosition !in 0 until getChildrenCount(groupPosition)) return -1
        var start = 0
        for (group in 0 until groupPosition) start += groupSize(group)
        return start + (if (hasHeader(groupPosition)) 1 else 0) + childPosition
    }

    /** Redraws one child row. */
    fun notifyChildChanged(groupPosition: Int, childPosition: Int) {
        val position = getPositionForChild(groupPosition, childPosition)
        if (position >= 0) notifyItemChanged(position)
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for an adapter position. */
    fun judgeType(position: Int): Int {
        val group = getGroupPositionForPosition(position)
        if (group < 0) return TYPE_CHILD
        var start = 0
        for (g in 0 until group) start += groupSize(g)
        return when {
            hasHeader(group) && position == start -> TYPE_HEADER
            hasFooter(group) && position == start + groupSize(group) - 1 -> TYPE_FOOTER
            else -> TYPE_CHILD
        }
    }

    override fun getItemViewType(position: Int): Int = judgeType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutId = when (viewType) {
            TYPE_HEADER -> getHeaderLayout(viewType)
            TYPE_FOOTER -> getFooterLayout(viewType)
            else -> getChildLayout(viewType)
        }
        val inflater = LayoutInflater.from(mContext)
        val view = if (useBinding) {
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)?.root
                ?: inflater.inflate(layoutId, parent, false)
        } else {
            inflater.inflate(layoutId, parent, false)
        }
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val group = getGroupPositionForPosition(position)
        when (judgeType(position)) {
            TYPE_HEADER -> onBindHeaderViewHolder(holder, group)
            TYPE_FOOTER -> onBindFooterViewHolder(holder, group)
            else -> {
                holder.itemView.setOnClickListener {
                    val pos = holder.bindingAdapterPosition
                    val g = getGroupPositionForPosition(pos)
                    if (g >= 0) mOnChildClickListener?.onChildClick(this, holder, g, getChildPositionForPosition(g, pos))
                }
                onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position))
            }
        }
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
        const val TYPE_CHILD = 3
    }
}
