/*
 * Passes a finished Fuel call's ResultData to an ApiDSL: the success code goes to ok, and every
 * other code or transport failure goes to fail. There is no logging, EventBus post or
 * internal-listener call here.
 */
package cn.tallavik.elderly.library.network

import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

class RequestResultHandler<T>(private val dsl: ApiDSL<T>) :
    (Request, Response, Result<ResultData<T>, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<ResultData<T>, FuelError>) {
        when (result) {
            is Result.Success -> {
                val resultData = result.value
                when (resultData.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(resultData)
                    else -> dsl.fail?.invoke(resultData)
                }
            }
            is Result.Failure -> {
                val ex = result.error
                // A transport failure becomes code -1 with a fixed message and null data.
                val resultData = ResultData<T>(-1, "request failure", "请求异常", null)
                dsl.fail?.invoke(resultData)
            }
        }
    }
}
