/*
 * Handles a logout request result. A parsed ResultData is logged and sent to the ApiDSL's ok or
 * fail hook according to its code, while a transport failure becomes a ResultData with code -1 for
 * fail. After either branch, Api.apiInternalListener, if set, receives the code, msg and desc, so
 * it sees every outcome, including the code -1 failure.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

import org.greenrobot.eventbus.EventBus

class LogoutResponseHandler(val dsl: ApiDSL<Any>) :
    (Request, Response, Result<ResultData<Any>, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ResultData<Any>, FuelError>
    ) {
        S.log("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                val item = result.value

                S.log("request OK = " + Api.gson.toJson(item))

                when (item.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(item)
                    }
                    // For auth-expiry codes both steps happen: fail runs first, then the item is
                    // posted on the default EventBus.
                    NetworkConstants.API_AUTH_EXPIRED_CODE,
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        dsl.fail?.invoke(item)
                        EventBus.getDefault().post(item)
                    }
                    else -> {
                        dsl.fail?.invoke(item)
                    }
                }
                // This runs after the code dispatch, so the listener's effects follow ok, fail or
                // the bus post.
                Api.apiInternalListener?.invoke(
                    item.code,
                    item.msg,
                    item.desc
                )
            }
            is Result.Failure -> {
                val error = result.error
                val item = ResultData<Any>(-1, "request failure", "请求异常，请检查网络设置", null)

                dsl.fail?.invoke(item)

                // The error is logged only after fail returns; if fail throws, both this log and
                // the listener call are skipped.
                S.log("request Error = " + Api.gson.toJson(error))

                Api.apiInternalListener?.invoke(
                    item.code,
                    item.msg,
                    item.desc
                )
            }
        }
    }

}
