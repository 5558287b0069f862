/*
 * Sets up a message-center tab badge as a red circle with empty text, placed at the end edge. It
 * is offset by the dp_9 and dp_2 dimensions.
 */
package cn.tallavik.elderly.library.upgrade.manager

import android.view.Gravity
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.message.MessageCenterActivity
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import com.angcyo.tablayout.TabBadgeConfig

class MessageTabBadgeConfigurator(private val activity: MessageCenterActivity, private val showBadge: Boolean) : (TabBadgeConfig) -> Unit {

    override fun invoke(p1: TabBadgeConfig) {
        p1.apply {
            badgeSolidColor = activity.getColor(R.color.red)
            badgeText = ""
            // A true showBadge gives a radius of 3dp converted to pixels; false gives radius 0.
            badgeCircleRadius = if (showBadge) ScreenUtil.dp2Px(activity, 3f).toInt() else 0
            badgeGravity = Gravity.END
            // getDimension returns pixels as a float, and toInt drops the fraction.
            badgeCircleOffsetX = activity.resources.getDimension(R.dimen.dp_9).toInt()
            badgeCircleOffsetY = activity.resources.getDimension(R.dimen.dp_2).toInt()
        }
    }
}
