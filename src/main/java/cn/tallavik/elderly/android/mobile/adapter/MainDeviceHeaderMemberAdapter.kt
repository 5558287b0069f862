/*
 * Shows one GroupMemberInfo as a header cell. It reuses the item_group_member layout, but finds
 * views by id through QuickViewHolder instead of using data binding. Binding sets the avatar, the
 * nickname and a member-type icon.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MainDeviceHeaderMemberAdapter : BaseSingleItemAdapter<GroupMemberInfo, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_group_member, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, item: GroupMemberInfo?) {
        holder.getView<ImageView>(R.id.iv_member_avatar).loadOrigin(item?.avatar)
        holder.getView<TextView>(R.id.tv_member_name).text = item?.nickname
        // Only USER_DEVICE gets the large-screen icon; other types and a null item get the phone
        // icon. The drawable is set directly with setImageResource rather than through the load
        // extension.
        if (item?.userType == UserType.USER_DEVICE) {
            holder.getView<ImageView>(R.id.ivDeviceType).setImageResource(R.drawable.icon_device_type_large_screen)
        } else {
            holder.getView<ImageView>(R.id.ivDeviceType).setImageResource(R.drawable.icon_device_type_phone)
        }
    }

}
