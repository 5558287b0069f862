/*
 * Shows and hides a popup by scaling its target view from zero to full size while fading it in,
 * then reversing both. initAnimator must run before animateShow, because it sets the hidden start
 * state and the pivot. Show and dismiss share one duration and interpolator.
 */
package cn.tallavik.elderly.library.ui.dialog.common

import android.view.animation.AccelerateInterpolator
import com.lxj.xpopup.animator.PopupAnimator

class RotateAnimator : PopupAnimator() {
    override fun initAnimator() {
        targetView.scaleY = 0f
        targetView.scaleX = 0f
        targetView.alpha = 0f
        // The pivot sits at the horizontal middle of the bottom edge. For a 300x400 view it is
        // (150, 400), so the popup grows upward from its base. It reads measured sizes, so the
        // view must already be measured.
        targetView.pivotX = targetView.measuredWidth / 2f
        targetView.pivotY = targetView.measuredHeight * 1f
    }

    override fun animateShow() {
        targetView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(ANIM_SPEED)
            .start()
    }

    override fun animateDismiss() {
        targetView.animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(ANIM_SPEED)
            .start()
    }

    companion object {
        /**
         * Both directions take 200 ms.
         */
        private const val ANIM_SPEED = 200L // 动画时长（毫秒）
    }
}
