/*
 * Runs a countdown as a flow collected in the given scope, calling onStart first, onTick with each
 * remaining count and onFinish at the end. The returned Job lets the caller stop it early.
 */
package cn.tallavik.elderly.library.toolkit.utils

import cn.tallavik.elderly.library.toolkit.enums.CountDownType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 倒计时工具类
 * 支持如下回调方法监听
 *
 * 1、onStart()
 * 2、onTick(Int)
 * 3、onFinish()
 *
 * @property scope 当前类所在作用域，通常本通传入 lifecyleScope 或者 viewModelScope
 */
class CountDownUtil(private val scope: CoroutineScope) {
    private val countDownType: CountDownType = CountDownType.TYPE_VERIFY_CODE

    /**
     * 开始倒计时
     *
     * @param downTime 倒计时间
     * @param onStart 开始回调
     * @param onTick 倒计时回调
     * @param onFinish 完成回调
     * @return 返回给定job
     */
    fun startCountDown(
        downTime: Int?, onStart: (() -> Unit)?, onTick: ((Int) -> Unit)?, onFinish: (() -> Unit)?
    ): Job {
        return flow {
            // A null downTime falls back to the value of the fixed countDownType.
            var downTimeInternal = downTime ?: countDownType.value
            // Counts down to 0 inclusively. For example, downTime 3 emits 3, 2, 1, 0 with a
            // one-second pause after each count but the last, so it takes about 3 seconds. A
            // negative start emits nothing, but onStart and onFinish still run.
            while (downTimeInternal >= 0) {
                emit(downTimeInternal)
                if (downTimeInternal != 0) {
                    delay(1000)
                }
                downTimeInternal--
            }
        }.flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }.onCompletion {
                onFinish?.invoke()
            }.onEach {
                onTick?.invoke(it)
            }.launchIn(scope)
    }
}
