/*
 * Combines a ContentObserver and a lifecycle observer in one object; onPause defers to the
 * default, while onResume and onChange end by throwing NullPointerException.
 */
package cn.tallavik.elderly.library.rtc

import android.database.ContentObserver
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * handler goes to ContentObserver as the thread that runs onChange; null is accepted.
 */
class VolumeChangeObserver(handler: Handler?) : ContentObserver(handler), DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        VolumeChangeObserver(null)
        // No context or handler is available here, so this always fails
        throw NullPointerException()
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        throw NullPointerException()
    }
}
