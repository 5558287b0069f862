/*
 * Renders each DeviceInfo as a row inflated from item_device. Each row shows a circle-cropped
 * avatar loaded with Glide, the device name, a selected state and an admin tag. onCreateViewHolder
 * builds the data-binding holder, and onBindViewHolder fills its views for the item at each
 * position.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceBinding
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class DeviceSwitchAdapter : BaseQuickAdapter<DeviceInfo, DataBindingHolder<ItemDeviceBinding>>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ItemDeviceBinding> {
        return DataBindingHolder(R.layout.item_device, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemDeviceBinding>, position: Int, item: DeviceInfo?
    ) {
        holder.binding.apply {
            Glide.with(context).load(item?.avatar).circleCrop().into(ivDeviceIcon)
            tvDeviceName.text = item?.deviceName
            // The container is selected only when the flag is exactly true, so a null item or a
            // null flag leaves it unselected.
            llContainer.isSelected = item?.isSelected == true
            // Only hidden when an item is known to be unselected
            ivDeviceSelect.visibility = if (item?.isSelected == false) View.INVISIBLE else View.VISIBLE
            // GONE rather than INVISIBLE, so a non-admin row gives up the tag's space; a null item
            // also hides the tag.
            tvMemberAdminTag.visibility = if (item?.isDeviceAdmin() == true) View.VISIBLE else View.GONE
        }
    }

}
