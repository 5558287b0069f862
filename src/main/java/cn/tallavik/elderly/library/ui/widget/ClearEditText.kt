/*
 * An edit text that shows a clear icon at its end edge only while it has focus and holds text, and
 * empties itself when that icon is tapped.
 */
package cn.tallavik.elderly.library.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

/**
 * 带清除按钮的输入框: with focus and text, a clear icon shows at the end; tapping it empties the field.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set once here because setCompoundDrawablesRelative uses a drawable's existing
     * bounds; if the icon can't be loaded this stays null and no icon ever shows.
     */
    private val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        doAfterTextChanged { updateClearIcon() }
        // This fills the single focus listener slot, so a listener set later by a caller replaces
        // it and focus changes stop updating the icon.
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearIcon else null, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // The hit zone is the end drawable's width left of the end padding; clearing the text
        // fires the text watcher, which hides the icon again, and returning true keeps this
        // release from reaching the base handling.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
