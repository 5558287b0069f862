/*
 * Combines a lifecycle ViewModel with data binding's Observable, keeping bound listeners in one
 * PropertyChangeRegistry and giving every subclass a nullable String LiveData, errorTip.
 */
package cn.tallavik.elderly.library.data.model

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(), Observable {

    val errorTip = MutableLiveData<String?>()

    /**
     * Lazy, so the registry is built on the first add or remove call.
     */
    private val callbacks by lazy { PropertyChangeRegistry() }

    final override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    final override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

}
