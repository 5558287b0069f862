/*
 * Handles a finished Fuel call whose body was parsed into ResultData, passing the outcome to the
 * ok or fail callback of an ApiDSL. It logs the URL and the result through S.trace. It also posts
 * auth-expiry results to the default EventBus and reports the code, msg and desc to
 * Api.apiInternalListener for both successful and failed calls.
 */
package cn.tallavik.elderly.library.network

import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.greenrobot.eventbus.EventBus

class PostResultHandler<T>(private val dsl: ApiDSL<T>) :
    (Request, Response, Result<ResultData<T>, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<ResultData<T>, FuelError>) {
        S.trace("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                val resultData = result.value
                S.trace("request OK = ${Api.gson.toJson(resultData)}")
                // Any code other than the three NetworkConstants values goes to fail; ok and fail
                // are both optional, and a null callback is skipped.
                when (resultData.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(resultData)
                    // Both auth-expiry codes call fail first and then post the same ResultData, so
                    // the caller and any EventBus subscriber both see it.
                    NetworkConstants.API_AUTH_EXPIRED_CODE -> {
                        dsl.fail?.invoke(resultData)
                        EventBus.getDefault().post(resultData)
                    }
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        dsl.fail?.invoke(resultData)
                        EventBus.getDefault().post(resultData)
                    }
                    else -> dsl.fail?.invoke(resultData)
                }
                // Runs after the code dispatch for every parsed response, whatever its code.
                Api.apiInternalListener?.invoke(resultData.code, resultData.msg, resultData.desc)
            }
            is Result.Failure -> {
                val ex = result.error
                // A transport failure has no server body, so a ResultData with code -1, a fixed
                // message and null data is built; the FuelError is only logged.
                val resultData = ResultData<T>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(resultData)
                S.trace("request Error = ${Api.gson.toJson(ex)}")
                Api.apiInternalListener?.invoke(resultData.code, resultData.msg, resultData.desc)
            }
        }
    }
}
