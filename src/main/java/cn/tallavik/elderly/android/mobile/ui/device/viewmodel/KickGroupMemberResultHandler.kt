/*
 * Routes a finished HTTP request's outcome to the callbacks held in an ApiDSL. A transport success
 * is treated as an already parsed ResultData and dispatched by its code. The success code goes to
 * ok and every other code goes to fail; the two auth-expiry codes are also posted on the default
 * EventBus. A transport failure becomes a fixed ResultData that is sent to fail. In both branches
 * the global Api.apiInternalListener, if set, gets the code, msg and desc last, after the dsl
 * callback.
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

class KickGroupMemberResultHandler(private val dsl: ApiDSL<Any>): (Request, Response, Result<Any, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<Any, FuelError>) {
        S.d("request Url = ${request.url}")
        when (result) {

            is Result.Success -> {
                // This relies on the paired deserializer having produced a ResultData, and the
                // cast is unchecked, because generic arguments are erased at runtime.
                val resultData: ResultData<Any> = result.value as ResultData<Any>
                S.d("request OK = ${Api.gson.toJson(resultData)}")
                when (resultData.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(resultData)
                    }

                    // these codes are also broadcast on the EventBus
                    NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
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
                val fuelError = result.error
                // With no server body to read, fail and the listener receive code -1, the fixed
                // msg and desc below, and null data.
                val resultData = ResultData<Any>(
                    -1,
                    "request failure",
                    "请求异常，请检查网络设置",
                    null
                )
                dsl.fail?.invoke(resultData)
                S.d("request Error = ${Api.gson.toJson(fuelError)}")
                Api.apiInternalListener?.invoke(resultData.code, resultData.msg, resultData.desc)
            }
        }
    }
}
