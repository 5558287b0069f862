/*
 * Handles completion of the general-config POST with the same code dispatch as the other
 * listeners. Its Success value is typed Any and is cast to ResultData<Any?> first. This listener
 * neither notifies Api.apiInternalListener nor logs the error on a Failure.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response

class UpdateGeneralConfigPostListener(private val dsl: cn.tallavik.elderly.library.network.ApiDSL<Any?>):(Request, Response, com.github.kittinunf.result.Result<Any, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: com.github.kittinunf.result.Result<Any, FuelError>
    ) {
        S.log("request Url = " + request.url)
        when (result) {
            is com.github.kittinunf.result.Result.Success ->
                (result.get() as ResultData<Any?>).apply{
                    S.log("request OK = " + Api.gson.toJson(this))
                    when (code) {
                        NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(this)
                        // Auth-expired codes go only to the EventBus, and dsl.fail is not called
                        // for them.
                        NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> org.greenrobot.eventbus.EventBus.getDefault().post(this)
                        else -> dsl.fail?.invoke(this)
                    }
                }
            is com.github.kittinunf.result.Result.Failure ->
                result.error.apply {
                    // A Failure has no parsed body, so a ResultData with code -1 and null data is
                    // built to give dsl.fail the same shape as a server error.
                    val resultData =
                        ResultData<Any?>(
                            -1,
                            "request failure",
                            "\u8bf7\u6c42\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e",
                            null
                            )
                    dsl.fail?.invoke(resultData)
                }
        }
    }
}
