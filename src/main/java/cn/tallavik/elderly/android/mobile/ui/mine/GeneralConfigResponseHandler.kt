/*
 * Routes a general-config request result to an ApiDSL. A parsed ResultData goes to ok or fail
 * according to its code, and the two auth-expiry codes are posted on the default EventBus instead.
 * A transport failure reaches fail as a ResultData with code -1.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

class GeneralConfigResponseHandler(private val dsl: cn.tallavik.elderly.library.network.ApiDSL<Any?>) :
    (Request, Response, Result<Any, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<Any, FuelError>
    ) {
        S.log("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                // The value arrives as Any, so it must be a ResultData, as
                // GeneralConfigDeserializer produces; any other type makes this cast throw
                // ClassCastException.
                val item = result.value as ResultData<Any?>

                S.log("request OK = " + Api.gson.toJson(item))

                when (item.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(item)
                    NetworkConstants.API_AUTH_EXPIRED_CODE,
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> org.greenrobot.eventbus.EventBus.getDefault().post(item)
                    else -> dsl.fail?.invoke(item)
                }
            }
            is Result.Failure -> {
                val error = result.error
                // Code -1 and fixed text give fail a ResultData shaped like a server error, with
                // null data.
                val item = ResultData<Any?>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(item)
            }
        }
    }

}
