/*
 * Handles the result of the device admin-list request. It logs the URL, then sends a parsed
 * ResultData to ok or fail according to its code. A transport failure becomes a local ResultData
 * with code -1 and goes to fail. Both paths finally report code, msg and desc to
 * Api.apiInternalListener if set.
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

class GetDeviceAdminListHandler(
    private val dsl: ApiDSL<Any?>,
) : (Request, Response, Result<Any, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<Any, FuelError>) {
        S.log("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                (result.value as ResultData<Any?>).let {
                    S.log("request OK = ${Api.gson.toJson(it)}")
                    when (it.code) {
                        NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                            dsl.ok?.invoke(it)
                        }

                        // Unlike the QR-code handler, auth-expired codes only post to EventBus
                        // here, and dsl.fail is not called.
                        NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                            EventBus.getDefault().post(it)
                        }

                        else -> {
                            dsl.fail?.invoke(it)
                        }
                    }

                    Api.apiInternalListener?.invoke(it.code, it.msg, it.desc)
                }
            }

            is Result.Failure -> {
                val failure = result.error

                // Built locally because a failed request has no server ResultData; code -1 marks
                // the failure.
                val localResultData: ResultData<Any?> = ResultData<Any?>(
                    code = -1,
                    msg = "request failure",
                    desc = "请求异常，请检查网络设置",
                    data = null
                )
                dsl.fail?.invoke(localResultData)
                S.log("request Error = ${Api.gson.toJson(failure)}")
                Api.apiInternalListener?.invoke(
                    localResultData.code,
                    localResultData.msg,
                    localResultData.desc
                )
            }
        }
    }
}
