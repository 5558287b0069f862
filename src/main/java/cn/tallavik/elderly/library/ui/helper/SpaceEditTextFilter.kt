/*
 * Input filter that allows only digits and spaces and caps the field at 11 characters, rejecting a
 * whole edit rather than trimming it.
 */
package cn.tallavik.elderly.library.ui.helper

import android.text.InputFilter
import android.text.Spanned

class SpaceEditTextFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val filterPattern = "[^\\d ]".toRegex()
        if (null != source && source.contains(filterPattern)) return ""
        val i = dest?.length ?: 0
        // New length is the current length, minus the replaced span, plus the inserted span;
        // inserting 2 characters into 10 gives 12, which is rejected.
        if (i - (dend - dstart) + (end - start) > 11) return ""
        return null
    }
}
