/*
 * Handles the response of the leave-device request. A parsed body goes to ApiDSL ok when its code
 * is the success code and to fail otherwise, and a network error goes to fail with a locally built
 * result. Api.apiInternalListener is then notified in both branches with the code, msg and desc.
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

class LeaveDeviceResponseCallback(private val dsl: ApiDSL<Any>): (Request, Response, Result<ResultData<Any>, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<ResultData<Any>, FuelError>) {
        S.log("request Url = " + request.url)
        when(result) {
            is Result.Success -> {
                val deserialize  = result.value

                S.log("request OK = " + Api.gson.toJson(deserialize))
                when(deserialize.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> { // 成功
                        dsl.ok?.invoke(deserialize)
                    }
                    else -> {   // 失败
                        when(deserialize.code) {
                            // For expired-auth codes, fail runs first and the ResultData is then
                            // posted to EventBus, so both the caller and the bus subscribers see
                            // it. The contacts and avatar callbacks post without calling fail.
                            NetworkConstants.API_AUTH_EXPIRED_CODE,NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                dsl.fail?.invoke(deserialize)
                                EventBus.getDefault().post(deserialize)
                            }
                            else ->{
                                dsl.fail?.invoke(deserialize)
                            }
                        }

                    }
                }
                // This is called after the DSL callbacks for any parsed code, success included.
                Api.apiInternalListener?.invoke(deserialize.code, deserialize.msg, deserialize.desc)
            }
            is Result.Failure -> {
                val ex = result.error
                // This result is built because no server body exists on this path. Its values also
                // reach the listener below, after fail has run.
                val deserialize = ResultData<Any>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(deserialize)
                S.log("request Error = " + Api.gson.toJson(ex))
                Api.apiInternalListener?.invoke(deserialize.code, deserialize.msg, deserialize.desc)
            }
        }
    }
}
