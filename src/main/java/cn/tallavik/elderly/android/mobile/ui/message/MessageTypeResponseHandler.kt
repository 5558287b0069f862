/*
 * Fuel response callback for message/type: after logging the URL, a parsed
 * ResultData<List<MessageType>> goes to EventBus for auth-expiry codes, to ok for the success code
 * and to fail otherwise; a Fuel error instead gives fail a result built here with code -1.
 * Api.apiInternalListener, if set, is told the code, msg and desc last.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.data.model.bean.MessageType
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

class MessageTypeResponseHandler(
    private val dsl: ApiDSL<List<MessageType>>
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
                // The List<MessageType> argument is unchecked; MessageTypeDeserializer's TypeToken
                // is what makes it hold.
                val resultData = result.value as ResultData<List<MessageType>>
                S.log("request OK = " + Api.gson.toJson(resultData))
                val code = resultData.code
                when (code) {
                    NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        EventBus.getDefault().post(resultData)
                    }
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(resultData)
                    }
                    else -> {
                        // Example: a parsed body whose code is neither success nor auth-expiry
                        // lands here, and the view model's fail shows its desc via errorTip.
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
                // msg and desc are fixed, so the listener below sees the same values for every
                // Fuel error.
                val baseRespon = ResultData<List<MessageType>>(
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
