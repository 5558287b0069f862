/*
 * Turns a list of lettered contact groups into a grouped RecyclerView list: each group has an
 * optional letter header and one row per member, with no footers. The caller fills
 * contactMembersGroupList and then notifies the adapter. Counts and bindings read that list
 * directly by position. Member rows show an avatar, a device-type icon and, in select mode, a
 * selection state.
 */
package cn.tallavik.elderly.android.mobile.ui.device.contacts

import android.content.Context

import androidx.databinding.DataBindingUtil

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceContactsGroupHeaderBinding
import cn.tallavik.elderly.android.mobile.databinding.ItemDeviceContactsMemberBinding
import cn.tallavik.elderly.library.data.model.bean.DeviceContactsMemberWrapper
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.ui.ext.load
import cn.tallavik.elderly.library.ui.ext.loadOrigin

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

/**
 * handleType and modeSelect are fixed at construction, so switching header or select mode needs a
 * new adapter.
 */
class DeviceContactsGroupAdapter(mContext: Context,val handleType: Int, val modeSelect: Boolean) : GroupedRecyclerViewAdapter(mContext, true) {
    var contactMembersGroupList: MutableList<DeviceContactsMemberWrapper> = mutableListOf()

    override fun getGroupCount(): Int = contactMembersGroupList.size

    /**
     * A group whose members list is null counts as empty, so at most its header is shown.
     */
    override fun getChildrenCount(groupPosition: Int): Int = contactMembersGroupList[groupPosition].members?.size ?: 0

    // Handle type 200 shows the members without letter headers
    override fun hasHeader(groupPosition: Int): Boolean {
        return handleType != 200
    }

    /**
     * Returns null for out-of-range positions instead of throwing, unlike the bind methods, which
     * index the list directly.
     */
    fun getItem(groupPosition: Int, childPosition: Int): GroupMemberInfo? {
        return contactMembersGroupList.getOrNull(groupPosition)?.members?.getOrNull(childPosition)
    }

    override fun hasFooter(groupPosition: Int): Boolean = false

    override fun getHeaderLayout(viewType: Int): Int = R.layout.item_device_contacts_group_header

    /**
     * Never inflated, because hasFooter is false for every group.
     */
    override fun getFooterLayout(viewType: Int): Int = 0

    override fun getChildLayout(viewType: Int): Int = R.layout.item_device_contacts_member

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        DataBindingUtil.getBinding<ItemDeviceContactsGroupHeaderBinding>(holder.itemView)?.apply {
            setLetter(contactMembersGroupList[groupPosition].alphabetical)
            executePendingBindings()
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        DataBindingUtil.getBinding<ItemDeviceContactsMemberBinding>(holder.itemView)?.apply {
            // If the members list or the entry is null, nothing is set but pending bindings still
            // run.
            contactMembersGroupList[groupPosition].members?.get(childPosition)?.let { member ->
                setMember(member)
                ivAvatar.loadOrigin(member.avatar)
                // Only USER_DEVICE gets the large-screen icon; every other userType gets the phone
                // icon.
                if(member.userType == UserType.USER_DEVICE){
                    ivDeviceType.load(R.drawable.icon_device_type_large_screen)
                }else{
                    ivDeviceType.load(R.drawable.icon_device_type_phone)
                }
                setIsSelectMode(modeSelect)
                // For members that cannot be selected, the select view is disabled and the
                // selected flag is not written.
                if (member.isSelectable){
                    setIsSelected(member.isChecked)
                    ivMemberSelect.isEnabled = true
                }else {
                    ivMemberSelect.isEnabled = false
                }
            }
            executePendingBindings()
        }
    }
}
