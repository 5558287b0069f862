/*
 * Combines two three-argument callbacks behind one classId switch. Id 0 handles the result of a
 * Fuel download: it logs the outcome, then passes the captured File to the DownloadDsl's ok hook
 * or a fixed message to fail. In both cases it calls end last, with true or false. Any other id
 * hands the captured element to the captured handler's callUndeliveredElement, with p2 as the
 * coroutine context; p0 and p1 are ignored on both paths.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.tallavik.elderly.library.network

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import cn.tallavik.elderly.library.toolkit.S
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.internal.callUndeliveredElement

// Shared three-argument callback; classId selects which body runs.
class ApiLambda3(val classId: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                val dsl = first as DownloadDsl
                when (val result = p2 as Result<*, *>) {
                    is Result.Success -> {
                        S.log("Fuel Download Success = ${result.get()}")
                        dsl.ok?.invoke(second as File)
                        dsl.end?.invoke(true)
                    }
                    is Result.Failure -> {
                        S.log("Fuel Download ERROR = ${result.getException()}")
                        dsl.fail?.invoke("更新失败,文件下载错误")
                        dsl.end?.invoke(false)
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (first as (Any?) -> Unit).callUndeliveredElement(second, p2 as CoroutineContext)
                Unit
            }
        }
    }
}
