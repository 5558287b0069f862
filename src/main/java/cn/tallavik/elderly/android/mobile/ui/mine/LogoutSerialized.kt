/*
 * Supplier that returns the payload prefixed with "serialized ", so "x" yields "serialized x".
 */
package cn.tallavik.elderly.android.mobile.ui.mine

class LogoutSerialized(private val payload: String) : () -> String {
    override fun invoke(): String {
        return "serialized $payload"
    }
}
