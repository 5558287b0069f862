/*
 * A text view that drops to half opacity while pressed and returns to full opacity on release,
 * then passes the pressed state on as usual.
 */
package cn.tallavik.elderly.library.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 按下时半透明的文本视图
 */
class PressAlphaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun dispatchSetPressed(pressed: Boolean) {
        alpha = if (pressed) 0.5f else 1f
        super.dispatchSetPressed(pressed)
    }
}
