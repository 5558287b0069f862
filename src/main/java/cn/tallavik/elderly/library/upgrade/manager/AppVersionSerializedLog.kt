/*
 * Supplies Fuel's trace with the checkUpdate body prefixed by "serialized ".
 */
package cn.tallavik.elderly.library.upgrade.manager

class AppVersionSerializedLog(private val content: String) : () -> String {

    override fun invoke(): String {
        return "serialized $content"
    }
}
