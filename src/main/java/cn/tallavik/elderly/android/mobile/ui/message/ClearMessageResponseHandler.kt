/*
 * Receives Fuel's callback for the clear request and logs the URL. A parsed body is dispatched by
 * its code to EventBus, ok or fail; a Fuel error gives fail a built ResultData with code -1.
 * Either way Api.apiInternalListener, when set, gets code, msg and desc.
 */
package cn.tallavik.elderly.android.mobile.ui.message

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

class ClearMessageResponseHandler(
    private val dsl: ApiDSL<String>
) : (Request, Response, Result<Any, FuelError>) -> Unit {
    //请求，响应，是否成功
    override operator fun invoke(
        request: Request,
        response: Response,
        result: Result<Any, FuelError>
    ) {
        S.log("request Url = " + request.url)
        when (result) {
            is Result.Success -> {
                // This cast checks only the ResultData class, not String, so it depends on
                // ClearMessageDeserializer having built the value.
                val resultData = result.value as ResultData<String>
                S.log("request OK = " + Api.gson.toJson(resultData))
                val code = resultData.code
                when (code) {
                    // Auth-expiry codes bypass both ok and fail; the whole result is posted on the
                    // default EventBus instead.
                    NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        EventBus.getDefault().post(resultData)
                    }
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(resultData)
                    }
                    else -> {
                        // A body that parsed fine but has any other code still goes to fail.
                        dsl.fail?.invoke(resultData)
                    }
                }
                Api.apiInternalListener?.invoke(
                    resultData.code,
                    resultData.msg,
                    resultData.desc
                )
            }
            is Result.Failure -> {
                val failure: FuelError = result.error
                // Failures never reach ok; fail receives code -1 with a fixed desc asking the user
                // to check network settings.
                val baseRespon = ResultData<String>(
                    -1,
                    "request failure",
                    "请求异常，请检查网络设置",
                    null
                )
                dsl.fail?.invoke(baseRespon)
                S.log("request Error = " + Api.gson.toJson(failure))
                Api.apiInternalListener?.invoke(
                    baseRespon.code,
                    baseRespon.msg,
                    baseRespon.desc
                )
            }
        }
    }
}
