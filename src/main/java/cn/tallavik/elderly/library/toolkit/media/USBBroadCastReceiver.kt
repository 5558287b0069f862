/*
 * Receives broadcasts and only logs each intent's action. It changes no state.
 */
package cn.tallavik.elderly.library.toolkit.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import cn.tallavik.elderly.library.toolkit.S

/**
 * usb设备广播
 */
class USBBroadCastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is logged with the text "null".
        S.log("音频管理器 onReceive ${intent?.action}")
    }
}
