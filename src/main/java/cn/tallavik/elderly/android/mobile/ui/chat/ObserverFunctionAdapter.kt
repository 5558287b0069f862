/*
 * Wraps a plain function as a LiveData Observer, so each value delivered to onChanged is passed
 * straight to that function, while equality and hashing follow the wrapped function.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 LiveData 的 Observer。
 */
internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Two adapters compare equal when they wrap the same function, and hashCode uses the same
        // function, so a fresh adapter around an already registered function matches it.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }
}
