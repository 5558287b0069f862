/*
 * Serves several Fuel and coroutine call sites through one Function2: classId picks the behaviour,
 * and captured carries the state that body needs. Ids 0 and 1 supply download destinations, either
 * an output stream paired with a lazy body reader or a fixed File. Id 2 forwards byte progress to
 * a DownloadDsl. Any other id acts as a fold step that checks one element of a flow emission's
 * coroutine context against the SafeCollector's own context. Each branch casts p0, p1 and captured
 * to the types it expects, so an id paired with the wrong capture fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package cn.tallavik.elderly.library.network

import android.app.Activity
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

// Shared two-argument callback; classId selects which body runs.
class ApiLambda0(val classId: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (classId) {
            0 -> Pair(captured as FileOutputStream, ApiLambda4(0, p0 as Response))
            1 -> captured as File
            // p0 is the bytes read and p1 the total, so 512 of 2048 gives a percent of 25f; a
            // total of 0 yields NaN or Infinity for the percent.
            2 -> (captured as DownloadDsl).progress?.invoke((p0 as Long).toFloat(), (p1 as Long).toFloat(), p0.toFloat() / p1.toFloat() * 100f)
            else -> {
                // Compares each emitting context element with the collector's context
                val count = p0 as Int
                val element = p1 as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = element as Job
                    while (true) {
                        if (emissionParent == null) {
                            break
                        }
                        // The climb stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine, so it only passes through scope coroutines.
                        if (emissionParent === collectJob || emissionParent !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParent = emissionParent.parentHandle?.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (collectJob != null) count + 1 else count
                } else {
                    // Int.MIN_VALUE marks a mismatch; later +1 steps keep the total far below
                    // zero, so it cannot equal a real element count.
                    if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
            }
        }
    }
}
