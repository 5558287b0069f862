/*
 * Finishes a Fuel request whose body parses into ResultData and forwards the outcome to the ApiDSL
 * hooks. A parsed body is sent by its code to ok, to an EventBus post for the two auth-expiry
 * codes, or to fail for any other code. A FuelError is turned into a built ResultData, so fail
 * receives one shape in every case. In both branches Api.apiInternalListener gets code, msg and
 * desc only after the DSL hook has run.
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

class ApiGetCallback<T>(internal val dsl: ApiDSL<T>) :
    (Request, Response, Result<ResultData<T>, FuelError>) -> Unit {

    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ResultData<T>, FuelError>
    ) {
        S.log("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                val data = result.value
                S.log("request OK = ${Api.gson.toJson(data)}")
                val code = data.code
                when (code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(data)
                    }
                    // These codes skip both ok and fail; EventBus subscribers receive the whole
                    // ResultData.
                    NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        EventBus.getDefault().post(data)
                    }
                    else -> {
                        dsl.fail?.invoke(data)
                    }
                }
                Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
            }
            is Result.Failure -> {
                val error = result.error
                // Code -1 with null data is used for every FuelError, whatever its cause.
                val data = ResultData<T>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(data)
                S.log("request Error = ${Api.gson.toJson(error)}")
                val listener = Api.apiInternalListener
                listener?.invoke(data.code, data.msg, data.desc)
            }
        }
    }
}
