/*
 * Shows the user's groups with name, member count and icon. It also acts as the drag-and-swipe
 * data callback, so a drag moves an entry in the adapter's list and a swipe removes one, both
 * through the adapter's own move and removeAt.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.data.model.bean.Group
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MyGroupsAdapter : BaseQuickAdapter<Group, QuickViewHolder>(), DragAndSwipeDataCallback {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Group?) {
        holder.getView<TextView>(R.id.tv_name).text = item?.teamName
        // For a null item, the safe call yields null and toString turns it into the text "null".
        holder.getView<TextView>(R.id.tv_group_user_count).text = item?.memberCount.toString()
        holder.getView<ImageView>(R.id.iv_avatar).loadOrigin(item?.icon)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_my_groups, parent)
    }

    /**
     * fromPosition and toPosition are adapter positions given by the drag helper.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        move(fromPosition, toPosition)
    }

    override fun dataRemoveAt(position: Int) {
        removeAt(position)
    }

}
