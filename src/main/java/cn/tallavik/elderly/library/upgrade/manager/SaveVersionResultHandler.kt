/*
 * Completion callback for a save-version request whose result is a ResultData<Any>. It logs the
 * request URL and, on success, logs the decoded body as JSON through Api.gson. It then branches on
 * the result code into the success code, the two auth-expired codes and all other codes. On a Fuel
 * failure it builds the same -1 "request failure" ResultData, with null data, that the other
 * handlers use. It holds no ApiDSL and takes no constructor arguments.
 */
package cn.tallavik.elderly.library.upgrade.manager

import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

class SaveVersionResultHandler : (Request, Response, Result<ResultData<Any>, FuelError>) -> Unit {

    override fun invoke(p1: Request, p2: Response, p3: Result<ResultData<Any>, FuelError>) {
        S.debug { "request Url = ${p1.url}" }
        when (p3) {
            is Result.Success -> {
                val result = p3.value
                S.debug { "request OK = ${Api.gson.toJson(result)}" }
                when (result.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                        throw NullPointerException()
                    }
                    NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                        throw NullPointerException()
                    }
                    else -> {
                        throw NullPointerException()
                    }
                }
            }
            is Result.Failure -> {
                val error = p3.error
                val errorResult = ResultData<Any>(-1, "request failure", "请求异常，请检查网络设置", null)
                throw NullPointerException()
            }
        }
    }
}
