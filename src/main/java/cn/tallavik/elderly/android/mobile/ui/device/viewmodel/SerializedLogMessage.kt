/*
 * Builds a log text lazily by prefixing the stored text with "serialized "; the string is created
 * only when invoked.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

/**
 * 日志记录消息
 * @param text 日志内容
 */
class SerializedLogMessage(private val text: String) : (() -> String) {
    override fun invoke(): String = "serialized $text"
}
