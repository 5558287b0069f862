package cn.tallavik.elderly.android.mobile.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Deprecated and has no members; its only constructor is protected and takes the item view.
 */
@Deprecated(level = DeprecationLevel.WARNING, message = "废弃该方法")
@SuppressLint("ClickableViewAccessibility")
class RemoteViewHolder protected constructor(
    itemView: View
) :
    RecyclerView.ViewHolder(itemView) {
}
