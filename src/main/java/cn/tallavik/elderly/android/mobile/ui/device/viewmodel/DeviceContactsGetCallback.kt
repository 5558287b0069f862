/*
 * Handles the response of the device contacts request. A parsed body is dispatched by its code to
 * ApiDSL ok, to fail, or to an EventBus post for expired sessions, and a network error becomes a
 * fail call with a locally built result. In both branches the shared Api.apiInternalListener is
 * then told the code, msg and desc, after the DSL callback has run.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.DeviceContactsModel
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

/**
 * 获取设备联系人列表响应
 */
class DeviceContactsGetCallback(private val dsl: ApiDSL<DeviceContactsModel>): (Request, Response, Result<ResultData<DeviceContactsModel>, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<ResultData<DeviceContactsModel>, FuelError>) {
        S.log("request Url = " + request.url)
        when(result) {
            is Result.Success -> {
                val deserialize  = result.value

                S.log("request OK = " + Api.gson.toJson(deserialize))
                when(deserialize.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> { // 成功
                        dsl.ok?.invoke(deserialize)
                    }
                    else -> {   // 失败
                        when(deserialize.code) {
                            // Expired-auth codes go only to EventBus, so dsl.fail is skipped for
                            // them; LeaveDeviceResponseCallback instead calls fail and also posts.
                            NetworkConstants.API_AUTH_EXPIRED_CODE,NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                EventBus.getDefault().post(deserialize)
                            }
                            else ->{
                                dsl.fail?.invoke(deserialize)
                            }
                        }

                    }
                }
                // This runs for every parsed response whatever its code, after the DSL callbacks,
                // so the listener sees success and failure alike.
                Api.apiInternalListener?.invoke(deserialize.code, deserialize.msg, deserialize.desc)
            }
            is Result.Failure -> {
                val ex = result.error
                // No server body exists on this path, so fail and then the internal listener both
                // receive the values of this locally built result, which is made from -1 and null
                // data.
                val deserialize = ResultData<DeviceContactsModel>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(deserialize)
                S.log("request Error = " + Api.gson.toJson(ex))
                Api.apiInternalListener?.invoke(deserialize.code, deserialize.msg, deserialize.desc)
            }
        }
    }
}
