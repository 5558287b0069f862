/*
 * Turns the result of an avatar upload into calls on the UploadDsl callbacks. A parsed response is
 * split by its code into ok, fail or an EventBus post for expired sessions, and a network error
 * becomes a fail call with a locally built result. The URL and the body or error are logged along
 * the way.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.UploadDsl
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.greenrobot.eventbus.EventBus

/**
 * @param dsl 上传结果回调
 */
class AvatarUploadResponseCallback(private val dsl: UploadDsl<Any?>): (Request, Response, Result<ResultData<Any?>, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<ResultData<Any?>, FuelError>) {
        S.log("upload Url = " + request.url)
        when(result) {
            is Result.Success -> {
                val deserialize  = result.value
                S.log("upload OK = " + Api.gson.toJson(deserialize))
                when(deserialize.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> { // 成功
                        dsl.ok?.invoke(deserialize)
                    }
                    else -> {   // 失败
                        when(deserialize.code) {
                            // Both auth-expiry codes post the whole ResultData to the default
                            // EventBus instead of reaching dsl.fail, so the caller's fail handler
                            // does not run for them and only bus subscribers react.
                            NetworkConstants.API_AUTH_EXPIRED_CODE,NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                EventBus.getDefault().post(deserialize)
                            }
                            else ->{
                                dsl.fail?.invoke(deserialize)
                            }
                        }
                    }
                }
            }
            is Result.Failure -> {
                val ex = result.error
                // A network error carries no server body, so a ResultData built from -1, a fixed
                // message, a network-check hint and null data is handed to fail. Unlike the
                // contacts and leave-device callbacks, no apiInternalListener call follows.
                val deserialize = ResultData<Any?>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(deserialize)
                S.log("upload Error = " + Api.gson.toJson(ex))
            }
        }
    }
}
