/*
 * Animator listener whose start, cancel and repeat callbacks do nothing; only the end callback has
 * a body.
 */
package cn.tallavik.elderly.library.ui.helper

import android.animation.Animator

class ShowHideMemberListAnimatorListener1() : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
