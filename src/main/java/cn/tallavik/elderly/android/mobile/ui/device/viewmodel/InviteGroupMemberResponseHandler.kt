/*
 * Routes a finished Fuel request to the caller's ApiDSL callbacks: a parsed ResultData goes to ok
 * or fail by its code, and a transport failure becomes a made-up error ResultData sent to fail.
 * For both auth-expired codes, fail runs and the same object is also posted on the default
 * EventBus. Every path ends by passing code, msg and desc to Api.apiInternalListener, after the
 * callbacks have run.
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

class InviteGroupMemberResponseHandler(private val dsl: ApiDSL<Any?>): (Request, Response, Result<Any, FuelError>) -> Unit  {
    override fun invoke(request: Request, response: Response, result: Result<Any, FuelError>) {
        S.d("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                // Unchecked cast that holds only while the deserializer yields a ResultData, as
                // InviteGroupMemberDeserializer does; any other value throws ClassCastException.
                val resultData = result.value as ResultData<Any?>
                val resultJson = Api.gson.toJson(resultData)
                S.d("request OK = $resultJson")
                when (resultData.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> { // success code
                                dsl.ok?.invoke(resultData)
                    }
                    NetworkConstants.API_AUTH_EXPIRED_CODE -> { // these codes fail and are also broadcast on the event bus
                                dsl.fail?.invoke(resultData)
                                EventBus.getDefault().post(resultData)
                    }
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                dsl.fail?.invoke(resultData)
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
                // Code -1 with fixed texts lets callers treat network failures like server errors,
                // while the FuelError itself is only logged.
                val errorResponse = ResultData<Any?>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(errorResponse)
                S.d("request Error = ${Api.gson.toJson(error)}")
                Api.apiInternalListener?.invoke(errorResponse.code, errorResponse.msg, errorResponse.desc)
            }
        }
    }
}
