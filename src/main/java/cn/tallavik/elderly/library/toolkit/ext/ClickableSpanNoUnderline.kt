/*
 * A clickable text span that draws its text with colour value 0 and no underline.
 */
package cn.tallavik.elderly.library.toolkit.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableSpanNoUnderline : ClickableSpan() {
    override fun onClick(widget: View) {
        throw NullPointerException()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = 0
        ds.isUnderlineText = false
    }
}
