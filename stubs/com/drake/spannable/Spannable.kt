// Stand-in for Spannable (com.drake.spannable): replaceSpan puts the span(s) a replacement function
// returns on every match of a regex in a text.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * The replacement gets each match and returns a span, a list/array of spans, or null to leave
 * that match alone; the matched text stays as it is.
 */
fun CharSequence.replaceSpan(regex: Regex, replacement: (MatchResult) -> Any?): CharSequence {
    val builder = SpannableStringBuilder(this)
    regex.findAll(this).forEach { match ->
        val spans: List<Any?> = when (val value = replacement(match)) {
            null -> emptyList()
            is Array<*> -> value.toList()
            is List<*> -> value
            else -> listOf(value)
        }
        spans.filterNotNull().forEach {
            builder.setSpan(it, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
