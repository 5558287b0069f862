/*
 * A focus listener for the whole window. It makes the newly focused view 10% larger over 300 ms,
 * raises its Z, and draws the given drawable over it. It undoes all three on the view that lost
 * focus. WebView and EditText never receive the highlight, though they are still reset when they
 * lose focus.
 */
package cn.tallavik.elderly.library.ui.ext

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.EditText
import androidx.core.view.ViewCompat
import cn.tallavik.elderly.library.toolkit.S

class FocusHighlightListener(private val drawable: Drawable) :
    ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        S.log("oldFocus: $oldFocus", "newFocus: $newFocus")
        oldFocus?.also {
            // The outline provider is set to null here and is not restored later.
            it.outlineProvider = null
            it.translationZ = .0f
            it.foreground = null
            ViewCompat.animate(it)
                .withLayer()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start()
        }

        // For example, a 100 px wide button grows to 110 px, and the animation runs on a hardware
        // layer.
        if (newFocus != null && newFocus !is WebView && newFocus !is EditText) {
            ViewCompat.animate(newFocus)
                .withLayer()
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setDuration(300)
                .start()
            // Raising Z draws the enlarged view above siblings that overlap it.
            newFocus.translationZ = 1f
            newFocus.foreground = drawable
        }
    }
}
