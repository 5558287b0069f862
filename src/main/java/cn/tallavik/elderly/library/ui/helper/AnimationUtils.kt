package cn.tallavik.elderly.library.ui.helper

import android.view.View

/**
 * 视图显示/隐藏动画. *_DOWN belongs to a view at the top edge (it enters moving down and leaves
 * moving up), *_UP to a view at the bottom edge (it enters moving up and leaves moving down).
 * TRANSLATE_* move a view that stays visible: UP back to its place, BOTTOM down by its height.
 */
object AnimationUtils {

    private const val DURATION = 300L

    enum class AnimationState {
        STATE_NONE,
        STATE_SHOW_UP,
        STATE_SHOW_DOWN,
        STATE_HIDDEN_UP,
        STATE_HIDDEN_DOWN,
        STATE_TRANSLATE_UP,
        STATE_TRANSLATE_BOTTOM;

        fun startAnimation(view: View) {
            val height = view.height.toFloat()
            view.animate().cancel()
            when (this) {
                STATE_NONE -> {}
                STATE_SHOW_UP, STATE_SHOW_DOWN -> {
                    view.translationY = if (this == STATE_SHOW_UP) height else -height
                    view.visibility = View.VISIBLE
                    view.animate().translationY(0f).setDuration(DURATION).setListener(null).start()
                }
                STATE_HIDDEN_UP, STATE_HIDDEN_DOWN -> {
                    view.animate().translationY(if (this == STATE_HIDDEN_UP) height else -height)
                        .setDuration(DURATION)
                        .withEndAction { view.visibility = View.GONE }
                        .start()
                }
                STATE_TRANSLATE_UP -> view.animate().translationY(0f).setDuration(DURATION).start()
                STATE_TRANSLATE_BOTTOM -> view.animate().translationY(height).setDuration(DURATION).start()
            }
        }
    }
}
