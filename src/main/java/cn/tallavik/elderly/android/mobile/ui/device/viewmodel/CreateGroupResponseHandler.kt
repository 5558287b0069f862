/*
 * Acts as the Fuel response callback for the create-group POST and passes the outcome to the ok
 * and fail callbacks held in its ApiDSL. A parsed body reaches ok only when its code equals the
 * success constant; every other code, and every FuelError, goes to fail. Both branches then report
 * code, msg and desc to Api.apiInternalListener when one is set.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.DeviceGroup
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

// 响应处理Lambda
class CreateGroupResponseHandler(private val dsl: ApiDSL<DeviceGroup>) :
    (Request, Response, Result<ResultData<DeviceGroup>, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<ResultData<DeviceGroup>, FuelError>) {
        S.i("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                val create = result.value
                S.i("request OK = ${Api.gson.toJson(create)}")
                when (create.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(create)
                    }
                    NetworkConstants.API_AUTH_EXPIRED_CODE,
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        // For both expired-auth codes, fail runs first and the same result is then
                        // posted on the default EventBus.
                        dsl.fail?.invoke(create)
                        EventBus.getDefault().post(create)
                    }
                    else -> {
                        dsl.fail?.invoke(create)
                    }
                }
                Api.apiInternalListener?.invoke(create.code, create.msg, create.desc)
            }
            is Result.Failure -> {
                val error = result.error
                // Any FuelError becomes code -1 with a fixed user-facing desc, so fail handlers
                // can show it like a server message; the error itself is only logged.
                val create = ResultData<DeviceGroup>(
                    code = -1,
                    msg = "request failure",
                    desc = "请求异常，请检查网络设置",
                    data = null
                )
                dsl.fail?.invoke(create)
                S.e("request Error = ${Api.gson.toJson(error)}")
                Api.apiInternalListener?.invoke(create.code, create.msg, create.desc)
            }
        }
    }
}
