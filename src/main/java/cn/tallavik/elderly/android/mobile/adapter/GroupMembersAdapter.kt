/*
 * Lists group members in item_family cells through a differ-based adapter that compares items with
 * EntityDiffCallback. A full bind sets the layout's data variable, the avatar, the member-type
 * icon and, when showCallState is on, a colored call-state label. A partial bind with a Boolean
 * payload then updates only the checked overlay and plays a bounce animation. submitList also
 * swaps in an empty-state layout when it receives no members.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemFamilyBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.CallState
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.ui.ext.load
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import cn.tallavik.elderly.library.ui.helper.EntityDiffCallback
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class GroupMembersAdapter(
    @JvmField val showCallState: Boolean = true
) : BaseDifferAdapter<GroupMemberInfo, DataBindingHolder<ItemFamilyBinding>>(EntityDiffCallback()) {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ItemFamilyBinding> {
        return DataBindingHolder(R.layout.item_family, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemFamilyBinding>, position: Int, item: GroupMemberInfo?
    ) {
        holder.binding.apply {
            // This sets the layout's data variable; executePendingBindings at the end of the block
            // applies it immediately instead of on the next frame.
            groupMember = item
            ivMemberAvatar.loadOrigin(item?.avatar)
            if (item?.userType == UserType.USER_DEVICE) {
                ivDeviceType.load(R.drawable.icon_device_type_large_screen)
            } else {
                ivDeviceType.load(R.drawable.icon_device_type_phone)
            }

            if (showCallState) {
                // Only BUSY and ON_CALL show the label, and other or null states hide it; the text
                // and color below are set either way.
                tvCallState.visibility =
                    if (item?.callState == CallState.BUSY || item?.callState == CallState.ON_CALL) View.VISIBLE else View.GONE
                tvCallState.text = item?.callState?.desc

                tvCallState.shapeDrawableBuilder.apply {
                    // A null state gives a transparent fill, and intoBackground applies the built
                    // shape as the label's background.
                    setSolidColor(item?.callState?.color ?: Color.TRANSPARENT)
                    intoBackground()
                }
            } else {
                tvCallState.visibility = View.GONE
            }
            executePendingBindings()
        }
    }

    override fun submitList(list: List<GroupMemberInfo>?) {
        // A null or empty list sets the empty-state layout and its title, then clears the items
        // through super.submitList and returns.
        if (list.isNullOrEmpty()) {
            setStateViewLayout(context, R.layout.layout_message_empty_view)
            stateView?.findViewById<TextView>(R.id.tv_empty_title)?.text = "暂无数据"
            super.submitList(list)
            return
        }
        super.submitList(list)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemFamilyBinding>,
        position: Int,
        item: GroupMemberInfo?,
        payloads: List<Any>
    ) {
        // super runs first, so the checked-state update below is applied after whatever the base
        // bind sets.
        super.onBindViewHolder(holder, position, item, payloads)
        // The animation is loaded on every partial bind, even when no payload is a Boolean.
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_select_bounce);
        // A Boolean payload signals a change of the checked state
        payloads.forEach { payload ->
            if (payload is Boolean) {
                holder.binding.apply {
                    // The payload's Boolean value is never read; item.isChecked alone decides
                    // visibility. For example, a payload of false with isChecked true still shows
                    // the group and animates.
                    group.visibility = if (item?.isChecked == true) View.VISIBLE else View.GONE
                    if (item?.isChecked == true) {
                        cslMember.startAnimation(anim)
                    }
                }
            }
        }
    }
}
