/*
 * Supplies the message "serialized " followed by the held text, built only when invoked.
 */
package cn.tallavik.elderly.library.network

class ApiPostSerializedMessage(internal val text: String) : () -> String {
    override fun invoke(): String {
        return "serialized $text"
    }
}
