/*
 * Completion callback for the current-version request, routing the same way as the inline handler
 * in AppVersionManager.checkAppUpgrade. A decoded body is logged and goes to dsl.ok only for the
 * success code. The two auth-expired codes go to dsl.fail and are then posted on the default
 * EventBus. Any other code goes to dsl.fail. A Fuel failure becomes a ResultData with code -1 and
 * null data, which is passed to dsl.fail.
 */
package cn.tallavik.elderly.library.upgrade.manager

import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.upgrade.data.UpgradeInfo
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.greenrobot.eventbus.EventBus

class CurrentVersionResultHandler(private val dsl: ApiDSL<UpgradeInfo>) : (Request, Response, Result<ResultData<UpgradeInfo>, FuelError>) -> Unit {

    override fun invoke(p1: Request, p2: Response, p3: Result<ResultData<UpgradeInfo>, FuelError>) {
        S.debug { "request Url = ${p1.url}" }
        when (p3) {
            is Result.Success -> {
                val result = p3.value
                S.debug { "request OK = ${Api.gson.toJson(result)}" }
                when (result.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        dsl.ok?.invoke(result)
                    }
                    // Fail runs before the EventBus post, so the caller's callback sees the
                    // response first.
                    NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        dsl.fail?.invoke(result)
                        EventBus.getDefault().post(result)
                    }
                    else -> {
                        dsl.fail?.invoke(result)
                    }
                }
                // Every decoded response reaches the listener after the dsl callback, whatever its
                // code.
                Api.apiInternalListener?.invoke(result.code, result.msg, result.desc)
            }
            is Result.Failure -> {
                val error = p3.error
                val errorResult = ResultData<UpgradeInfo>(
                    -1, "request failure", "请求异常，请检查网络设置", null
                )
                dsl.fail?.invoke(errorResult)
                S.debug { "request Error = ${Api.gson.toJson(error)}" }
                // The listener receives -1 and the fixed failure texts, not the Fuel error.
                Api.apiInternalListener?.invoke(errorResult.code, errorResult.msg, errorResult.desc)
            }
        }
    }
}
