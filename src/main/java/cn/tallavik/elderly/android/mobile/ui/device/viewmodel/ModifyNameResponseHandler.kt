/*
 * Routes a finished Fuel request to the caller's ApiDSL callbacks by the ResultData code, or turns
 * a transport failure into a code -1 ResultData for fail. Both auth-expired codes are only posted
 * on the EventBus, so neither ok nor fail runs for them, and a caller waiting on those callbacks
 * hears nothing. Api.apiInternalListener then receives code, msg and desc on every path.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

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

class ModifyNameResponseHandler(private val dsl: ApiDSL<Any?>): (Request, Response, Result<Any, FuelError>) -> Unit  {
    override fun invoke(request: Request, response: Response, result: Result<Any, FuelError>) {
        S.d("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                // Unchecked cast that holds because ModifyNameDeserializer returns a ResultData;
                // any other deserialized type would throw ClassCastException here.
                val resultData = result.value as ResultData<Any?>
                val resultJson = Api.gson.toJson(resultData)
                S.d("request OK = $resultJson")
                when (resultData.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> { // success code
                                dsl.ok?.invoke(resultData)
                    }
                    NetworkConstants.API_AUTH_EXPIRED_CODE -> { // these codes are broadcast on the event bus
                                EventBus.getDefault().post(resultData)
                    }
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                EventBus.getDefault().post(resultData)
                    }
                    else -> {
                        dsl.fail?.invoke(resultData)
                    }
                }
                Api.apiInternalListener?.invoke(resultData.code, resultData.msg, resultData.desc)
            }
            is Result.Failure -> {
                val error = result.error
                // A fixed -1 error lets callers handle network failures like server errors, and
                // the FuelError is only written to the log.
                val errorResponse = ResultData<Any?>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(errorResponse)
                S.d("request Error = ${Api.gson.toJson(error)}")
                Api.apiInternalListener?.invoke(errorResponse.code, errorResponse.msg, errorResponse.desc)
            }
        }
    }
}
