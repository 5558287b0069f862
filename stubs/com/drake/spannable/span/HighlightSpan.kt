// Stand-in for Spannable's com.drake.spannable.span.HighlightSpan: coloured (optionally typeface)
// text that runs onClick when tapped, without the link underline.
package com.drake.spannable.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class HighlightSpan @JvmOverloads constructor(
    val color: Int?,
    val typeface: Typeface? = null,
    val onClick: ((View) -> Unit)? = null,
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
