/*
 * Shows group members as simple wait cards in a list diffed by EntityDiffCallback. Each bind sets
 * the avatar, the member binding variable and a device-type icon, then flushes the binding at
 * once. Unlike the active-call adapter, it draws no call-state badge and keeps the card size from
 * the item layout.
 */
package cn.tallavik.elderly.android.mobile.ui.call

import android.content.Context
import android.view.ViewGroup

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemPassiveCallWaitMemberBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import cn.tallavik.elderly.library.ui.helper.EntityDiffCallback

import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class PassiveCallWaitMemberAdapter :
    BaseDifferAdapter<GroupMemberInfo, DataBindingHolder<ItemPassiveCallWaitMemberBinding>>(
        EntityDiffCallback()
    ) {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemPassiveCallWaitMemberBinding>,
        position: Int,
        item: GroupMemberInfo?
    ) {
        holder.binding.apply {
            ivAvatar.loadOrigin(item?.avatar)
            member = item

            // USER_DEVICE gets the large-screen icon. A null item or any other type falls back to
            // the phone icon.
            ivPlatformType.setImageResource(
                when (item?.userType) {
                    UserType.USER_MOBILE -> R.drawable.icon_device_type_phone
                    UserType.USER_DEVICE -> R.drawable.icon_device_type_large_screen
                    else -> R.drawable.icon_device_type_phone
                }
            )

            // Flushing here puts the new member on a recycled card before it is drawn.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemPassiveCallWaitMemberBinding> {
        // The width comes from item_passive_call_wait_member as inflated, with no per-parent
        // resizing.
        return DataBindingHolder(R.layout.item_passive_call_wait_member, parent)
    }
}
