/*
 * Turns a Fuel response into calls on an ApiDSL's ok or fail callbacks. A parsed body is routed by
 * its code. The success code goes to ok. The two auth-expiry codes go to fail and are also posted
 * on the default EventBus. Any other code goes to fail. A request failure is replaced by a
 * ResultData with code -1 and sent to fail.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.greenrobot.eventbus.EventBus

class SortingGroupListResultHandler<T:Any?>(
    val dsl: ApiDSL<T>,
) : (Request, Response, Result<ResultData<T>, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response,
                        result: Result<ResultData<T>, FuelError>) {
        S.log("request Url = ${request.url}")

        // The first lambda gets the deserialized ResultData, and the second gets the FuelError.
        result.fold({ data ->
            S.log("request OK = ${Api.gson.toJson(data)}")
            when (data.code) {
                NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(data)
                NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                    dsl.fail?.invoke(data)
                    // The post comes after fail, so the caller's callback runs before bus
                    // subscribers are notified.
                    EventBus.getDefault().post(data)
                }
                else -> dsl.fail?.invoke(data)
            }
            // This runs for every code, after ok or fail.
            Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
        }, { error ->
            val data = ResultData<T>(-1,  "request failure", "请求异常，请检查网络设置", null)
            dsl.fail?.invoke(data)
            S.log("request Error = ${Api.gson.toJson(error)}")
            Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
        })
    }
}
