/*
 * Animation listener tied to one view that detaches a finished animation from it with
 * clearAnimation; start and repeat events are ignored.
 */
package cn.tallavik.elderly.library.ui.helper

import android.view.View
import android.view.animation.Animation

class ShowAndHiddenAnimationListener(
        private val view: View,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

}
