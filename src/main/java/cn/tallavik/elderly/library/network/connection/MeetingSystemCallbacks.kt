/*
 * Mirrors network state into volatile flags: register creates the observer and reads its current
 * state, later callbacks overwrite the online flag, and shutdown releases the observer.
 */
package cn.tallavik.elderly.library.network.connection

import android.content.Context

import androidx.annotation.Keep

/**
 * 系统回调接口
 */
@Keep
class MeetingSystemCallbacks : SystemCallbacks, NetworkObserver.Listener {
    @Volatile override var isOnline: Boolean = true
    @Volatile override var isShutdown: Boolean = false
    private var networkObserver: NetworkObserver? = null

    override fun onConnectivityChange(connected: Boolean) {
        isOnline = connected
    }

    override fun register(context: Context) {
        networkObserver = NetworkObserver(context, this)
        isOnline = networkObserver!!.isOnline()
    }

    override fun shutdown() {
        isShutdown = true
        // Before register the observer is null, so only the flag changes.
        networkObserver?.shutdown()
    }
}
