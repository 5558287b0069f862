/*
 * Passes a finished Fuel call carrying ResultData of Api.Login to an ApiDSL of the same type. The
 * success code goes to ok, and any other code goes to fail. A transport failure also reaches fail,
 * as code -1 with null data.
 */
package cn.tallavik.elderly.library.network

import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

class TestDefaultRequestResultHandler(private val dsl: ApiDSL<Api.Login>) :
    (Request, Response, Result<ResultData<Api.Login>, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ResultData<Api.Login>, FuelError>
    ) {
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
                // The FuelError is not forwarded, so fail sees only this fixed code and message.
                val resultData = ResultData<Api.Login>(-1, "request failure", "请求异常", null)
                dsl.fail?.invoke(resultData)
            }
        }
    }
}
