/*
 * Animator listener whose end, cancel and repeat callbacks do nothing; only the start callback has
 * a body.
 */
package cn.tallavik.elderly.library.ui.helper

import android.animation.Animator

class ShowHideMemberListAnimatorListener2() : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
