/*
 * Handles completion of the token-refresh POST. It logs the URL, then sends a parsed response by
 * result code to dsl.ok, to dsl.fail, or to dsl.fail plus the EventBus. On a Failure it builds a
 * code -1 ResultData for dsl.fail. Both branches end by notifying Api.apiInternalListener with the
 * code, msg and desc.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import org.greenrobot.eventbus.EventBus

class RefreshUserTokenPostListener constructor(
    private val dsl: ApiDSL<Any>
):(Request, Response, com.github.kittinunf.result.Result<ResultData<Any>, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: com.github.kittinunf.result.Result<ResultData<Any>, FuelError>
    ) {
        S.log("request Url = " + request.url)
        when (result) {
            is com.github.kittinunf.result.Result.Success ->
                result.get().apply{
                    S.log("request OK = " + Api.gson.toJson(this))
                    // 100001 is the success code; 200003 and 200010 are also broadcast on the EventBus
                    when (code) {
                        NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(this)
                        // For the auth-expired codes the caller's fail callback runs first and the
                        // EventBus post follows, so both the local and the global handlers see the
                        // same ResultData.
                        NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                            dsl.fail?.invoke(this)
                            EventBus.getDefault().post(this)
                        }
                        else -> dsl.fail?.invoke(this)
                    }
                    // Called after the dispatch for every parsed response, including successes.
                    Api.apiInternalListener?.invoke(this.code, this.msg, this.desc)
                }
            is com.github.kittinunf.result.Result.Failure ->
                result.error.apply {
                    // With no server body to read, a ResultData with code -1 and null data is made
                    // locally, so the fail callback and the internal listener get a uniform
                    // object.
                    val resultData =
                        ResultData<Any>(
                            -1,
                            "request failure",
                            "\u8bf7\u6c42\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e",
                            null
                            )
                    dsl.fail?.invoke(resultData)
                    S.log("request Error = " + Api.gson.toJson(this))
                    Api.apiInternalListener?.invoke(resultData.code, resultData.msg, resultData.desc)
                }
        }
    }
}
