package cn.tallavik.elderly.library.data.model

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.tallavik.elderly.library.toolkit.S

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls the observer if there's an explicit call to setValue().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    companion object {
        const val TAG = "SingleLiveData"
    }

    /**
     * Set by each setValue and cleared by the first wrapper that sees it, so each value is
     * delivered once.
     */
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer gets its own wrapper, but compareAndSet lets only one of them consume a
        // given value.
        if (hasActiveObservers()) {
            S.log(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Must be set before super.setValue, because dispatch to active observers happens
        // synchronously inside it.
        mPending.set(true)
        super.setValue(t)
    }
  
}
