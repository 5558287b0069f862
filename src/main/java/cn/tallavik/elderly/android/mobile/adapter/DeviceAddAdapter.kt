/*
 * Shows devices in a selectable list, where each row has a round default app logo, the device name
 * and a selection state. The icon always loads the same drawable rather than anything taken from
 * the item, and it loads only when the view's context is valid for Glide. The selection flag
 * drives both the container's selected state and whether the check icon is visible.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.core.view.isVisible

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceBinding
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import cn.tallavik.elderly.library.ui.ext.isValidGlideContext

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class DeviceAddAdapter : BaseQuickAdapter<DeviceInfo, DataBindingHolder<ItemDeviceBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemDeviceBinding>,
        position: Int,
        item: DeviceInfo?
    ) {
        val ivDeviceIcon = holder.binding.ivDeviceIcon
        // When the context cannot take a Glide request, no load is started and the view keeps its
        // current image.
        if (ivDeviceIcon.context.isValidGlideContext()) {
            Glide.with(ivDeviceIcon.context)
                .load(R.drawable.icon_default_app_logo)
                .circleCrop()
                .placeholder(cn.tallavik.elderly.library.ui.R.drawable.icon_default_app_logo)
                .error(cn.tallavik.elderly.library.ui.R.drawable.icon_default_app_logo)
                .into(ivDeviceIcon)
        }
        holder.binding.tvDeviceName.text = item?.deviceName
        // Comparing with true makes a null item or a null flag count as unselected, which also
        // hides the check icon on the next line.
        holder.binding.llContainer.isSelected = item?.isSelected == true
        holder.binding.ivDeviceSelect.isVisible = item?.isSelected == true
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemDeviceBinding> {
        return DataBindingHolder(R.layout.item_device, parent)
    }
}
