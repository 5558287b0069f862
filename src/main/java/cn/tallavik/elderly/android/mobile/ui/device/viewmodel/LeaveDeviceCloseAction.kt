/*
 * Closes the channel of the given ProducerScope when invoked. Every classId branch, unknown ids
 * included, performs the same close, so the id does not change the outcome.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import kotlinx.coroutines.channels.ProducerScope

/**
 * Closes the producer channel.
 */
class LeaveDeviceCloseAction(private val scope: ProducerScope<*>, private val classId: Int): () -> Unit {
    override fun invoke() {
        // Closing ends the channel for its receivers, and a repeated call has no further effect
        // because Channel.close returns false once the channel is already closed.
        when(classId) {
            0 -> {
                 scope.channel.close()
            }
            1 -> {
                scope.channel.close()
            }
            2 -> {
                scope.channel.close()
            }
            3 -> {
                scope.channel.close()
            }

            else -> {
                scope.channel.close()
            }
        }
    }
}
