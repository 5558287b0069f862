/*
 * Completes a Fuel request by dispatching its result to an ApiDSL's ok and fail callbacks, then
 * reporting code, msg and desc to Api.apiInternalListener. On success the ResultData code decides:
 * the success code calls ok, and any other code calls fail. The two auth-expiry codes call fail
 * and also post the result to the default EventBus. A transport failure is logged and becomes a
 * ResultData with code -1, which goes to fail and then to the listener.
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
import com.github.kittinunf.result.Result

import org.greenrobot.eventbus.EventBus

class UserViewModelDeregisterAccountPostDefault3(
    val dsl: ApiDSL<Any>,
) :
    Function3<Request, Response, Result<*, FuelError>, Unit> {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<*, FuelError>,
    ) {
        S.log("request Url = " + request.url)
        when (result) {
            is Result.Success -> {
                // The cast relies on the deserializer having produced a ResultData; other value
                // types throw here.
                val data = result.value as ResultData<Any>
                S.log("request OK = " + Api.gson.toJson(data))
                val valueResult = data.code
                fun proceed(){
                    when (valueResult) {
                        NetworkConstants.API_AUTH_EXPIRED_CODE,
                        NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE,
                        -> {
                            // fail is called before posting, so the caller gets its failure
                            // callback ahead of the EventBus post.
                            dsl.fail?.invoke(data)
                            EventBus.getDefault().post(data)
                        }
                        NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                            dsl.ok?.invoke(data)
                        }
                        else -> {
                            dsl.fail?.invoke(data)
                        }
                    }
                }

                proceed()
                Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
            }

            is Result.Failure -> {
                val ex = result.error
                val data = ResultData<Any>(
                    -1,
                    "request failure",
                    "请求异常，请检查网络设置",
                    null
                )
                dsl.fail?.invoke(data)
                S.log("request Error = " + Api.gson.toJson(ex))
                val listener = Api.apiInternalListener
                listener?.invoke(data.code, data.msg, data.desc)
            }
        }
    }
}
