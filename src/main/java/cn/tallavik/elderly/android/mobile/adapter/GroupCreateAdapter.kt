/*
 * Shows group members as cells from item_group_member, each with the nickname, the avatar and an
 * icon for the member's kind. Items come from BaseQuickAdapter's list. Each bind reads one
 * GroupMemberInfo and sets the binding's views directly, without a binding variable.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemGroupMemberBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.ui.ext.load
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class GroupCreateAdapter : BaseQuickAdapter<GroupMemberInfo, DataBindingHolder<ItemGroupMemberBinding>>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ItemGroupMemberBinding> {
        return DataBindingHolder(R.layout.item_group_member, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemGroupMemberBinding>, position: Int, item: GroupMemberInfo?
    ) {
        holder.binding.apply {
            tvMemberName.text = item?.nickname
            // When the item is null, a null avatar is passed to loadOrigin.
            ivMemberAvatar.loadOrigin(item?.avatar)
            // Only USER_DEVICE picks the large-screen icon; every other user type, and a null
            // item, gets the phone icon.
            if (item?.userType == UserType.USER_DEVICE) {
                ivDeviceType.load(R.drawable.icon_device_type_large_screen)
            } else {
                ivDeviceType.load(R.drawable.icon_device_type_phone)
            }
        }
    }

}
