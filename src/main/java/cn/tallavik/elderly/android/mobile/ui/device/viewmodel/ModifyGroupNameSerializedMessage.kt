/*
 * Returns the rename body JSON behind a "serialized " prefix when invoked.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

// 序列化消息Lambda
class ModifyGroupNameSerializedMessage(private val json: String) : () -> String {
    override fun invoke(): String = "serialized $json"
}
