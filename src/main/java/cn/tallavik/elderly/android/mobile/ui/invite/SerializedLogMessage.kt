/*
 * Builds the trace text for a serialized request body on demand.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

class SerializedLogMessage(private val message: String) : () -> String {
    override fun invoke(): String {
        return "serialized $message"
    }
}
