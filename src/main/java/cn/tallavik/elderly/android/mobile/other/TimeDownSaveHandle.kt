/*
 * Lifecycle observer that reads the current clock time in both the start and stop callbacks of the
 * owner it is attached to.
 */
package cn.tallavik.elderly.android.mobile.other

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TimeDownSaveHandle : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        System.currentTimeMillis()
    }
    override fun onStop(owner: LifecycleOwner) {
        System.currentTimeMillis()
    }
}
