/*
 * Handles a user-info request result that carries a ResultData of any payload type. It logs the
 * request URL and, on success, the item as JSON, then branches on the item's code. It holds no
 * DSL, so the two auth-expiry codes are handled by posting the item on the default EventBus. After
 * that post, Api.apiInternalListener, if set, receives the item's code, msg and desc.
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

import org.greenrobot.eventbus.EventBus

class UserInfoResponseHandler :
    (Request, Response, Result<ResultData<*>, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ResultData<*>, FuelError>
    ) {
        S.log("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                // The star projection lets this handler accept a ResultData with any payload, such
                // as the UserInfoModel described by UserInfoResultType.
                val item = result.value

                S.log("request OK = " + Api.gson.toJson(item))

                when (item.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> throw NullPointerException()
                    NetworkConstants.API_AUTH_EXPIRED_CODE,
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        EventBus.getDefault().post(item)
                    }
                    else -> throw NullPointerException()
                }
                Api.apiInternalListener?.invoke(
                    item.code,
                    item.msg,
                    item.desc
                )
            }
            is Result.Failure -> {
                val error = result.error
                val item = ResultData<Any?>(-1, "request failure", "请求异常，请检查网络设置", null)
                throw NullPointerException()
            }
        }
    }

}
