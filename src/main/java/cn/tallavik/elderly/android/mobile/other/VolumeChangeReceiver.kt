package cn.tallavik.elderly.android.mobile.other

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.tallavik.elderly.library.toolkit.S

/**
 * System volume changes during a call (registered by the chat room); each change is logged with
 * its stream type and new value.
 */
class VolumeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
            val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
            val volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1)
            S.log("VolumeChangeReceiver-> stream = $streamType, volume = $volume")
        }
    }
}
