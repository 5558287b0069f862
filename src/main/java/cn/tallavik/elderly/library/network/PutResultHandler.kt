/*
 * Handles a finished Fuel call for a ResultData body: it logs the URL and result and sends a
 * success code to the ApiDSL's ok callback. Both auth-expiry codes go only to the default
 * EventBus, and all other codes go to fail. The code, msg and desc then go to
 * Api.apiInternalListener for successful and failed calls alike.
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

class PutResultHandler<T>(private val dsl: ApiDSL<T>) :
    (Request, Response, Result<ResultData<T>, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<ResultData<T>, FuelError>) {
        S.trace("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                val resultData = result.value
                S.trace("request OK = ${Api.gson.toJson(resultData)}")
                when (resultData.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(resultData)
                    // Unlike PostResultHandler, the auth-expiry codes do not call fail, so the
                    // caller receives no callback for them.
                    NetworkConstants.API_AUTH_EXPIRED_CODE -> EventBus.getDefault().post(resultData)
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> EventBus.getDefault().post(resultData)
                    else -> dsl.fail?.invoke(resultData)
                }
                // Runs for every parsed response, including the auth-expiry ones.
                Api.apiInternalListener?.invoke(resultData.code, resultData.msg, resultData.desc)
            }
            is Result.Failure -> {
                val ex = result.error
                // With no server body, the failure is reported as code -1 with a fixed message and
                // null data.
                val resultData = ResultData<T>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(resultData)
                S.trace("request Error = ${Api.gson.toJson(ex)}")
                Api.apiInternalListener?.invoke(resultData.code, resultData.msg, resultData.desc)
            }
        }
    }
}
