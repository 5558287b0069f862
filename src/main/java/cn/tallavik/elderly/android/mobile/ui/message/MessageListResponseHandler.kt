/*
 * Fuel response callback for message/list: logs the request URL, then routes a parsed
 * ResultData<MessageDetail> by code to EventBus, dsl.ok or dsl.fail, or on a Fuel error hands fail
 * a locally built result with code -1. Both branches then notify Api.apiInternalListener if one is
 * registered.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.data.model.bean.MessageDetail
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

class MessageListResponseHandler(
    private val dsl: ApiDSL<MessageDetail>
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
                // Unchecked generic cast; only the ResultData class is verified, so it relies on
                // MessageListDeserializer.
                val resultData = result.value as ResultData<MessageDetail>
                S.log("request OK = " + Api.gson.toJson(resultData))
                val code = resultData.code
                when (code) {
                    NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        // For either auth-expiry code neither ok nor fail runs, so the view
                        // model's callbacks are skipped; subscribers of the default EventBus get
                        // the result.
                        EventBus.getDefault().post(resultData)
                    }
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(resultData)
                    }
                    else -> {
                        dsl.fail?.invoke(resultData)
                    }
                }
                // Runs after the dispatch above, so the listener sees the code even for
                // auth-expiry responses.
                Api.apiInternalListener?.invoke(
                    resultData.code,
                    resultData.msg,
                    resultData.desc
                )
            }
            is Result.Failure -> {
                val failure: FuelError = result.error
                val baseRespon = ResultData<MessageDetail>(
                    -1,
                    "request failure",
                    "请求异常，请检查网络设置",
                    null
                )
                // Example: with no network, fail gets code -1 and a non-null desc, so
                // MessageViewModelCallback branch 1 sets the detail to null.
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
