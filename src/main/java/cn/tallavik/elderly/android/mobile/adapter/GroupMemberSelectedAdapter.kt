/*
 * Shows each selected GroupMemberInfo as a single avatar cell from item_member_selected; no name
 * or member type is bound.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class GroupMemberSelectedAdapter : BaseQuickAdapter<GroupMemberInfo, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_member_selected, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GroupMemberInfo?) {
        // The avatar view is looked up by id on each bind, and a null item passes a null avatar to
        // loadOrigin.
        holder.getView<ImageView>(R.id.iv_avatar).loadOrigin(item?.avatar)
    }

}
