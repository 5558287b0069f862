/*
 * Offers a text-view extension that flattens a view and scales it back to rest, and an outline
 * provider sized to the view's bounds.
 */
package cn.tallavik.elderly.library.toolkit.utils

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import cn.tallavik.elderly.library.toolkit.R

/**
 * @desc ViewUtil
 */
object ViewUtil {

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun AppCompatTextView.clearFocusView() {
        val view = this
        view.outlineProvider = null
        view.translationZ = 0f
        // outlineSpotShadowColor exists only from API 28, so older devices skip this reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineSpotShadowColor = view.context.resources.getColor(R.color.transparent)
        }
        // Scaling to 1 undoes any enlargement over 300 ms, drawing through a hardware layer
        // meanwhile.
        ViewCompat.animate(view).scaleX(1f).scaleY(1f).withLayer().setDuration(300).start()
    }

    /**
     * ViewOutlineProvider
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    class RoundRectOutlineProvider() : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Every offset evaluates to 0, so the outline is (0, 0, width, height) with radius 0:
            // a plain rectangle.
            outline.setRoundRect(
                0.0f.toInt() * -1, 0.0f.toInt() * -1,
                view.width + 0.0f.toInt(), view.height + 0.0f.toInt(), 0.0f
            )
        }
    }

}
