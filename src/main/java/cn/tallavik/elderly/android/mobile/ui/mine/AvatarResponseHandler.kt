/*
 * Handles a Fuel upload result. It logs the URL, then sends a parsed ResultData to the DSL's ok or
 * fail hook according to its code, or posts it on the default EventBus for the two auth-expiry
 * codes. A transport failure becomes a ResultData with code -1, which goes to fail before the
 * FuelError is logged as JSON.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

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

class AvatarResponseHandler(val dsl: UploadDsl<Any>) :
    (Request, Response, Result<ResultData<Any>, FuelError>) -> Unit {

    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ResultData<Any>, FuelError>
    ) {
        S.log("upload Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                val item = result.value

                S.log("upload OK = " + Api.gson.toJson(item))

                // Auth-expiry codes are only posted on the bus; neither ok nor fail runs for them.
                when (item.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(item)
                    }
                    NetworkConstants.API_AUTH_EXPIRED_CODE,
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        EventBus.getDefault().post(item)
                    }
                    else -> {
                        dsl.fail?.invoke(item)
                    }
                }
            }
            is Result.Failure -> {
                val error = result.error
                // Code -1 and fixed text give fail the same ResultData shape as a server error,
                // with null data.
                val item = ResultData<Any>(-1, "request failure", "请求异常，请检查网络设置", null)

                dsl.fail?.invoke(item)

                S.log("upload Error = " + Api.gson.toJson(error))
            }
        }
    }

}
