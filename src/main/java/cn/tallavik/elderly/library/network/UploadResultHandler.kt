/*
 * Routes a finished upload's result to an UploadDsl's callbacks. A parsed ResultData is split by
 * its code: the success code goes to ok, either auth-expiry code is posted on the default
 * EventBus, and any other code goes to fail. A Fuel error becomes a synthetic -1 result sent to
 * fail.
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

/**
 * 类描述：统一处理返回结果
 *
 */
class UploadResultHandler<T>(private val dsl: UploadDsl<T>) :
    (Request, Response, Result<ResultData<T>, FuelError>) -> Unit {

    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ResultData<T>, FuelError>
    ) {
        S.log("upload Url = " + request.url)
        when (result) {
            is Result.Success -> {
                S.log("upload OK = " + Api.gson.toJson(result.value))
                when (result.value.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> { //成功
                        dsl.ok?.let { it(result.value) }
                    }
                    // These results reach neither ok nor fail, so the caller's callbacks never run
                    // for an expired login.
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE,NetworkConstants.API_AUTH_EXPIRED_CODE -> {
                        EventBus.getDefault().post(result.value)
                    }
                    else -> {
                        dsl.fail?.let { it(result.value) }
                    }
                }
            }

            is Result.Failure -> {
                // The server's message is lost here; only the log below keeps the FuelError, and
                // with no fail callback nothing else is notified.
                val value = ResultData<T>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.let { it(value) }
                S.log("upload Error = " + Api.gson.toJson(result.error))
            }
        }
    }

}
