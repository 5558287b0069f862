/*
 * Converts the ResultData handed to a DSL callback into a Pair of success flag and text, and
 * offers it to the producer channel with trySend so the call never suspends. The classId fixed at
 * construction decides which branch runs.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.DeviceGroup
import cn.tallavik.elderly.library.network.model.ResultData
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends a request result to the producer channel.
 * Even ids handle a success result, odd ids and any other id a failure result.
 */
class LeaveDeviceResultSender(private val scope: ProducerScope<Pair<Boolean, String?>>, private val classId: Int): (ResultData<*>?) -> Unit {
    override fun invoke(deserialize: ResultData<*>?) {
        // The trySend result is ignored, so a closed or full channel drops the pair without any
        // signal.
        when(classId) {
            0 -> {
                deserialize?.run {
                    // A success pair is sent only when data is non-null. A null deserialize or
                    // null data sends nothing, and desc may still be null inside the pair.
                    if (data != null) scope.trySend(Pair(true, desc))
                }
            }
            1 -> {
                deserialize!!.run {
                    // deserialize!! throws on a null input, and a null desc returns from invoke
                    // without sending, so any failure pair that is sent always carries non-null
                    // text.
                    scope.trySend(Pair(false, desc ?: return))
                }
            }
            2 -> {
                deserialize?.run {
                    // This works like id 0, but data must cast to DeviceGroup; a non-null value of
                    // another type throws ClassCastException.
                    if (data as DeviceGroup? != null) scope.trySend(Pair(true, desc))
                }
            }
            3 -> {
                deserialize!!.run {
                    scope.trySend(Pair(false, desc ?: return))
                }
            }
            4 -> {
                deserialize?.run {
                    if (data != null) scope.trySend(Pair(true, desc))
                }
            }
            5 -> {
                deserialize!!.run {
                    scope.trySend(Pair(false, desc ?: return))
                }
            }
            6 -> {
                deserialize?.run {
                    if (data != null) scope.trySend(Pair(true, desc))
                }
            }
            7 -> {
                deserialize!!.run {
                    scope.trySend(Pair(false, desc ?: return))
                }
            }
            8 -> {
                deserialize?.run {
                    (data as String?)?.run {
                        // Unlike the other success branches, the text is the data string itself
                        // rather than desc. Null data sends nothing, and a non-String value throws
                        // on the cast.
                        scope.trySend(Pair(true, this))
                    }
                }
            }
            else -> { // 失败
                deserialize!!.run {
                    scope.trySend(Pair(false, desc ?: return))
                }
            }
        }
    }
}
