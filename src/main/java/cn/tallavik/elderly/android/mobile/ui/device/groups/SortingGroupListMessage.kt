/*
 * A function object that returns the given text prefixed with "serialized ", built only when
 * invoked.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

class SortingGroupListMessage(private val text: String) : () -> String {
    override fun invoke(): String = "serialized ${text}"
}
