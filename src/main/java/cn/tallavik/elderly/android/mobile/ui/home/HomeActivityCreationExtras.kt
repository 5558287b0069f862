package cn.tallavik.elderly.android.mobile.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras from the given producer, falling back to the activity's default creation extras.
 */
class HomeActivityCreationExtras(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) :
    (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // Fallback happens only when no producer is given; a producer's result is always used as
        // is.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
