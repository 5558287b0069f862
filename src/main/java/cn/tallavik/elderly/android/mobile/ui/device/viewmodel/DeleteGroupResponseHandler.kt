/*
 * Fuel callback for the dismiss-group POST that hands the reply to the ApiDSL<String> it was built
 * with. The success code goes to ok, and the two auth-expiry codes and any other code go to fail.
 * A request failure is wrapped into a ResultData before going to fail. Whatever the branch,
 * Api.apiInternalListener is told code, msg and desc afterwards.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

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
class DeleteGroupResponseHandler(private val dsl: ApiDSL<String>) :
    (Request, Response, Result<ResultData<String>, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<ResultData<String>, FuelError>) {
        S.i("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                val delete = result.value
                S.i("request OK = ${Api.gson.toJson(delete)}")
                when (delete.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(delete)
                    }
                    NetworkConstants.API_AUTH_EXPIRED_CODE,
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        // Auth expiry calls fail and then posts the result on
                        // EventBus.getDefault(), in that order.
                        dsl.fail?.invoke(delete)
                        EventBus.getDefault().post(delete)
                    }
                    else -> {
                        dsl.fail?.invoke(delete)
                    }
                }
                // Called for every parsed body, after whichever callback ran.
                Api.apiInternalListener?.invoke(delete.code, delete.msg, delete.desc)
            }
            is Result.Failure -> {
                val error = result.error
                // code -1 marks a request failure, and desc holds the fixed message that the
                // dismiss fail callback copies into errorTip.
                val delete = ResultData<String>(
                    code = -1,
                    msg = "request failure",
                    desc = "请求异常，请检查网络设置",
                    data = null
                )
                dsl.fail?.invoke(delete)
                S.e("request Error = ${Api.gson.toJson(error)}")
                Api.apiInternalListener?.invoke(delete.code, delete.msg, delete.desc)
            }
        }
    }
}
