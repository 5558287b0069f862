package cn.tallavik.elderly.android.mobile.adapter.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/**
 * Deprecated and has no members; its only constructor is protected.
 */
@Deprecated(level = DeprecationLevel.WARNING, message = "废弃该方法")
@SuppressLint("ClickableViewAccessibility")
class RemoteViewHolder protected constructor(

) :
    RecyclerView.ViewHolder(null) {
}
