/*
 * Backs a drag-and-swipe sortable list of groups. Each row shows the team name, the member count
 * and the group icon. Drag moves and swipe removals reported by the drag-swipe callback are
 * applied to the adapter's own data through move and removeAt.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.data.model.bean.Group
import cn.tallavik.elderly.library.ui.ext.loadOrigin

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import com.chad.library.adapter4.viewholder.QuickViewHolder

class DeviceGroupsSortingAdapter : BaseQuickAdapter<Group, QuickViewHolder>(),
    DragAndSwipeDataCallback {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Group?) {
        holder.setText(R.id.tv_name, item?.teamName)
        // For a null item the count text becomes "null", because toString is called on the
        // nullable value.
        holder.setText(R.id.tv_group_user_count, item?.memberCount.toString())
        holder.getView<ImageView>(R.id.iv_avatar).loadOrigin(item?.icon)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_device_groups_sorting, parent)
    }

    /**
     * Keeps the adapter's list in step with the dragged row, so after a drag, items holds the
     * order the user sees.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        move(fromPosition, toPosition)
    }

    /**
     * A swiped row is removed from the adapter's data at the reported position.
     */
    override fun dataRemoveAt(position: Int) {
        removeAt(position)
    }
}
