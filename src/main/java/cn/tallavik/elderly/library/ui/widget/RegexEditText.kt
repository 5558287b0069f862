package cn.tallavik.elderly.library.ui.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 正则输入框: typed text is kept only while the whole field still matches [inputRegex]
 * (no pattern accepts everything).
 */
class RegexEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var inputRegex: Regex? = null

    init {
        filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val regex = inputRegex ?: return@InputFilter null
            val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
            if (regex.matches(result)) null else ""
        })
    }
}
