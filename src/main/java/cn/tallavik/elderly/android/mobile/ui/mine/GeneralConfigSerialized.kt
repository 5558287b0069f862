/*
 * Supplier that returns the payload prefixed with "serialized ", so payload abc gives "serialized
 * abc".
 */
package cn.tallavik.elderly.android.mobile.ui.mine

class GeneralConfigSerialized(private val payload: String) : () -> String {
    override fun invoke(): String {
        return "serialized $payload"
    }
}
