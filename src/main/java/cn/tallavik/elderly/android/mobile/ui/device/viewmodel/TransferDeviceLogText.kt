/*
 * A callable that builds the log line "serialized " plus the payload.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

class TransferDeviceLogText(private val payload: String):() -> String{
    override fun invoke(): String {
        return "serialized $payload"
    }

}
