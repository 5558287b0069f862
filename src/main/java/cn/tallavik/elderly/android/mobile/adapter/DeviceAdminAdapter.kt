/*
 * Lists group members on a device admin screen through data binding. Each row receives the member
 * as its binding variable and loads the avatar with loadOrigin. The row then picks a device-type
 * icon: the large-screen icon for USER_DEVICE members, and the phone icon for every other user
 * type and for a null item. Pending bindings are executed at the end of each bind.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceAdminBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.ui.ext.load
import cn.tallavik.elderly.library.ui.ext.loadOrigin

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class DeviceAdminAdapter : BaseQuickAdapter<GroupMemberInfo, DataBindingHolder<ItemDeviceAdminBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemDeviceAdminBinding>,
        position: Int,
        item: GroupMemberInfo?
    ) {
        holder.binding.run {
            groupMemberInfo = item

            ivAvatar.loadOrigin(item?.avatar)

            if (item?.userType == UserType.USER_DEVICE) {
                ivDeviceType.load(R.drawable.icon_device_type_large_screen)
            } else {
                ivDeviceType.load(R.drawable.icon_device_type_phone)
            }
            // Flushes the bindings immediately so a recycled row shows this member instead of the
            // one it held before.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemDeviceAdminBinding> {
        return DataBindingHolder(R.layout.item_device_admin, parent)
    }
}
