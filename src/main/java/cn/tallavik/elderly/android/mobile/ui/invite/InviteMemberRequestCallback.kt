/*
 * Turns a Fuel response for the invite request into calls on an ApiDSL's ok or fail handler. A
 * parsed reply is routed by its code: the success constant goes to ok, the two auth-expiry
 * constants go to fail and are also posted on the default EventBus, and any other code goes to
 * fail. A transport or parse failure is replaced by a made-up ResultData with code -1 and no
 * payload before fail is called. Both branches then report code, msg and desc to
 * Api.apiInternalListener if one is set.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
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

class InviteMemberRequestCallback(
    private val dsl: ApiDSL<ScanQRCodeResult>
) : (Request, Response, Result<ResultData<ScanQRCodeResult>, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ResultData<ScanQRCodeResult>, FuelError>
    ) {
        S.d("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                val data = result.value
                S.d("request OK = ${Api.gson.toJson(data)}")
                // 100001 is success; 200003 and 200010 are also posted on the EventBus
                when (data.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(data)
                    }
                    NetworkConstants.API_AUTH_EXPIRED_CODE,
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE-> {
                        dsl.fail?.invoke(data)
                        EventBus.getDefault().post(data)
                    }
                    else -> {
                        dsl.fail?.invoke(data)
                    }
                }
                // Runs after the handler for every parsed reply, whatever its code.
                Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
            }
            is Result.Failure -> {
                val ex = result.error
                // The code -1 keeps this apart from server codes, and desc is the text the fail
                // handler shows as the error tip.
                val data = ResultData<ScanQRCodeResult>(
                    -1,
                    "request failure",
                    "请求异常，请检查网络设置",
                    null
                )
                dsl.fail?.invoke(data)
                S.d("request Error = ${Api.gson.toJson(ex)}")
                Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
            }
        }
    }
}
