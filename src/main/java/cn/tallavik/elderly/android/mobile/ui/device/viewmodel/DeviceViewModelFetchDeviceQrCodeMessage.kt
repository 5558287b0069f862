/*
 * Wraps a message and, when invoked, returns it prefixed with "serialized ".
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

class FetchDeviceQrCodeMessage(private val message: String) : () -> String {
    override fun invoke(): String {
        return "serialized $message"
    }

}
