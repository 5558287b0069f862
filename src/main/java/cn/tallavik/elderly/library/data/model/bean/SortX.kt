/*
 * Holds three private sort flags, all false by default.
 */
package cn.tallavik.elderly.library.data.model.bean

data class SortX(
    private var empty: Boolean = false,
    private var sorted: Boolean = false,
    private var unsorted: Boolean = false
)
