/*
 * Smooth-scrolls a RecyclerView so the target item ends up centred, not just visible. Once the
 * target view is laid out, onTargetFound finds the gap between the item's centre and the
 * container's centre along the scrolling axis. It then replaces the scroll action with a linear
 * move over that gap.
 */
package cn.tallavik.elderly.library.ui.widget.scroller

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 平滑滚动且居中
 */
class LinearCenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        val layoutManager = layoutManager
        val helper =
            if (layoutManager!!.canScrollVertically()) {
                // Vertical
                OrientationHelper.createVerticalHelper(layoutManager)
            } else if (layoutManager.canScrollHorizontally()) {
                // Horizontal
                OrientationHelper.createHorizontalHelper(layoutManager)
            } else {
                null
            }

        // Decorated values include item decorations, so the centre matches what is drawn; start
        // 100 and measurement 60 give centre 130.
        val start = helper!!.getDecoratedStart(targetView)
        val center = start + helper.getDecoratedMeasurement(targetView) / 2
        // With clipToPadding the centre lies inside the padding; startAfterPadding 16 and
        // totalSpace 400 give 216.
        val containerCenter: Int = if (layoutManager.clipToPadding) {
            // Center of the area inside the padding of RecyclerView
            val startAfterPadding = helper.startAfterPadding
            startAfterPadding + helper.totalSpace / 2
        } else {
            // Otherwise half of the helper's end serves as the centre.
            helper.end / 2
        }

        // Center of target View - Center of the container
        val distanceToCenter = center - containerCenter
        // Time the scroller needs to cover that distance
        val time = calculateTimeForDeceleration(distanceToCenter)
        // A positive distance scrolls forward; a time of zero leaves the action as it was.
        if (time > 0) {
            val lm = layoutManager
            if (lm!!.canScrollVertically()) {
                //distanceY
                action.update(0, distanceToCenter, time, mLinearInterpolator)
            } else {
                //distanceX
                action.update(distanceToCenter, 0, time, mLinearInterpolator)
            }
        }
    }

}
