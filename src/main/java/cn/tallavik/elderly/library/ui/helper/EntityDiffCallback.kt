/*
 * Lets DiffUtil treat group members as the same item when their uid matches, and as unchanged only
 * when call state, user type, avatar, nickname and alias all match, so changes to other fields
 * cause no rebind.
 */
package cn.tallavik.elderly.library.ui.helper

import androidx.recyclerview.widget.DiffUtil
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo

class EntityDiffCallback : DiffUtil.ItemCallback<GroupMemberInfo>() {
    override fun areContentsTheSame(oldItem: GroupMemberInfo, newItem: GroupMemberInfo) =
        oldItem.callState == newItem.callState && oldItem.userType == newItem.userType &&
                oldItem.avatar == newItem.avatar && oldItem.nickname == newItem.nickname &&
                oldItem.alias == newItem.alias

    override fun areItemsTheSame(oldItem: GroupMemberInfo, newItem: GroupMemberInfo) =
        oldItem.uid == newItem.uid
}
