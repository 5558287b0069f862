/*
 * Lists groups with a single selection, where each row shows the group name and marks its
 * container selected when the group's flag is set. onGroupSwitch moves the selection by changing
 * the flags on the items in place and then redrawing the whole list.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemGroupBinding
import cn.tallavik.elderly.library.data.model.bean.Group

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class DeviceGroupMoreAdapter : BaseQuickAdapter<Group, DataBindingHolder<ItemGroupBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemGroupBinding>,
        position: Int,
        item: Group?
    ) {
        holder.binding.run {
            tvGroupName.text = item?.teamName
            llContainer.isSelected = item?.isSelected == true
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemGroupBinding> {
        return DataBindingHolder(R.layout.item_group, parent)
    }

    /**
     * Example: with A selected and B, C unselected, onGroupSwitch(2) clears A and selects C.
     * Calling it for the already selected position does nothing, while a position outside the list
     * clears every selection and selects none.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun onGroupSwitch(position: Int) {
        //已选中则不处理
        if (items.getOrNull(position)?.isSelected == true) return
        //先将所有选中状态移除
        items.forEach { it.isSelected = false }
        //再将当前位置的选中状态添加
        items.getOrNull(position)?.isSelected = true
        // Redraws every row, because any row's flag may have changed.
        notifyDataSetChanged()
    }
}
