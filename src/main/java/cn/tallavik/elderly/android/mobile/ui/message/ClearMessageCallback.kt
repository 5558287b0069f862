/*
 * Routes a ResultData callback into a String producer channel: classId 0 sends the data text, any
 * other classId closes the channel with an Exception carrying desc; null data or fields do
 * nothing.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.network.model.ResultData
import kotlinx.coroutines.channels.ProducerScope

class ClearMessageCallback(
    private val scope: ProducerScope<String>,
    private val classId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val data = p1 as ResultData<Any?>?
        when (classId) {
            0 -> {
                val detail = data?.data as String?
                detail?.let {
                    scope.trySend(it)
                }
            }
            else -> {
                data?.desc?.let {
                    scope.close(Exception(it))
                }
            }
        }
    }
}
