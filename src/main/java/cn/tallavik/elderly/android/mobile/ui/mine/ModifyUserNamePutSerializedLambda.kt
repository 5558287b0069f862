/*
 * Wraps a string as a no-argument function that returns it with "serialized " in front, so "abc"
 * gives "serialized abc".
 */
package cn.tallavik.elderly.android.mobile.ui.mine

class ModifyUserNamePutSerializedLambda constructor(private val s: String) :() -> String {
    override fun invoke(): String {
        return "serialized " + s
    }
}
