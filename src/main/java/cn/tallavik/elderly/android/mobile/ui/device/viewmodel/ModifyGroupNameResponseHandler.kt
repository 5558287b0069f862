/*
 * Receives the rename-group reply from Fuel and passes it to the ApiDSL<TeamInfo> callbacks: ok
 * for the success code, and fail for everything else, including a FuelError turned into a result
 * with code -1. The EventBus is used only for the two auth-expiry codes, and
 * Api.apiInternalListener is called once at the end of each branch.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.TeamInfo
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
class ModifyGroupNameResponseHandler(private val dsl: ApiDSL<TeamInfo>) :
    (Request, Response, Result<ResultData<TeamInfo>, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<ResultData<TeamInfo>, FuelError>) {
        S.i("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                val update = result.value
                S.i("request OK = ${Api.gson.toJson(update)}")
                // For example, with the callbacks that requestModifyGroupName installs, a success
                // code runs ok, so lambda id 1 publishes the reply's teamName; any other code runs
                // fail.
                when (update.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(update)
                    }
                    NetworkConstants.API_AUTH_EXPIRED_CODE,
                    NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        dsl.fail?.invoke(update)
                        EventBus.getDefault().post(update)
                    }
                    else -> {
                        dsl.fail?.invoke(update)
                    }
                }
                Api.apiInternalListener?.invoke(update.code, update.msg, update.desc)
            }
            is Result.Failure -> {
                val error = result.error
                // Built for any FuelError, so fail and the listener get the same shape as a server
                // reply; the raw error is only logged.
                val update = ResultData<TeamInfo>(
                    code = -1,
                    msg = "request failure",
                    desc = "请求异常，请检查网络设置",
                    data = null
                )
                dsl.fail?.invoke(update)
                S.e("request Error = ${Api.gson.toJson(error)}")
                Api.apiInternalListener?.invoke(update.code, update.msg, update.desc)
            }
        }
    }
}
