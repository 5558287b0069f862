package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import cn.tallavik.elderly.android.mobile.R
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/**
 * Uses the same footer layout as the add footer. The item is ignored; the avatar slot always shows
 * the remove icon and the name slot its word (移除).
 */
class FooterRemoveMemberAdapter : BaseSingleItemAdapter<Any, QuickViewHolder>() {


    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_group_member_footer, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, item: Any?) {
        holder.getView<ImageView>(R.id.iv_member_avatar).setImageResource(R.drawable.icon_group_member_remove)
        holder.setText(R.id.tv_member_name, "移除")
    }

}
