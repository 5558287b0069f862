/*
 * Wraps a string and returns it with a prefix, so "Li" becomes "serialized Li".
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

class ModifyNameSerializedText(private val text:  String): () -> String {
    override fun invoke(): String {
        return "serialized $text"
    }
}
