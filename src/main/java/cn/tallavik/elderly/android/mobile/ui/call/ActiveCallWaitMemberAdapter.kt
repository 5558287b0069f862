/*
 * Shows group members as wait cards in a list diffed by EntityDiffCallback, so that a new list
 * rebinds only the changed members. onCreateViewHolder inflates each card and sets its width from
 * the parent's width. onBindViewHolder then fills the avatar, the member binding variable, a
 * device-type icon and a state badge before flushing the binding.
 */
package cn.tallavik.elderly.android.mobile.ui.call

import android.content.Context
import android.view.ViewGroup

import androidx.core.view.isVisible

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemActiveCallWaitMemberBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.CallState
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import cn.tallavik.elderly.library.ui.helper.EntityDiffCallback

import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class ActiveCallWaitMemberAdapter :
    BaseDifferAdapter<GroupMemberInfo, DataBindingHolder<ItemActiveCallWaitMemberBinding>>(
        EntityDiffCallback()
    ) {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemActiveCallWaitMemberBinding>,
        position: Int,
        item: GroupMemberInfo?
    ) {
        holder.binding.apply {
            ivAvatar.loadOrigin(item?.avatar)
            member = item

            // A null item or any userType other than USER_DEVICE gets the phone icon.
            ivPlatformType.setImageResource(
                when (item?.userType) {
                    UserType.USER_MOBILE -> R.drawable.icon_device_type_phone
                    UserType.USER_DEVICE -> R.drawable.icon_device_type_large_screen
                    else -> R.drawable.icon_device_type_phone
                }
            )

            // The state badge is shown only while the member is busy or already on a call
            tvCallState.isVisible = item?.callState == CallState.BUSY || item?.callState == CallState.ON_CALL
            // The badge text and fill colour both come from CallState.BUSY, whichever of the two
            // visible states the member is in.
            tvCallState.text = CallState.BUSY.desc
            tvCallState.shapeDrawableBuilder.apply {
                mSolidColor = CallState.BUSY.color
                mSolidGradientColors = null
            }.intoBackground()

            // Applying the member binding now, rather than on the next frame, keeps a recycled
            // card from briefly showing the previous member's data.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemActiveCallWaitMemberBinding> {
        return DataBindingHolder<ItemActiveCallWaitMemberBinding>(
            R.layout.item_active_call_wait_member,
            parent
        ).apply {
            itemView.run {
                // Four items per row, minus the horizontal margins
                val params = layoutParams
                // The width is a quarter of the parent minus two dp_10 margins. parent.width / 4
                // is integer division and the final toInt truncates. For example, with a 1080 px
                // parent and dp_10 resolving to 30 px, the width is 270 − 60 = 210 px.
                params.width =
                    (parent.width / 4 - context.resources.getDimension(R.dimen.dp_10) * 2).toInt()
                layoutParams = params
            }
        }
    }
}
