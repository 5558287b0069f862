/*
 * Returns the activity's default ViewModel factory when invoked, deferring the lookup until call
 * time.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ThirdActivityDefaultFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
