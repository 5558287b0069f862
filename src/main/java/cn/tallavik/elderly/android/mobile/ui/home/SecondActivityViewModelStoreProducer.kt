/*
 * Returns the activity's ViewModel store when invoked, deferring the lookup until call time.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
