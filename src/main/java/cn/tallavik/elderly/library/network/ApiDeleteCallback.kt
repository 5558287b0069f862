package cn.tallavik.elderly.library.network

import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.netease.nimlib.abtest.`c$$ExternalSyntheticOutline0`
import org.greenrobot.eventbus.EventBus

class ApiDeleteCallback(internal val dsl: ApiDSL) :
    (Request, Response, Result<ResultData<*>, FuelError>) -> Unit {

    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ResultData<*>, FuelError>
    ) {
        `c$$ExternalSyntheticOutline0`.m("request Url = ", request.url, S)
        // A success branches on code. 100001 goes to ok, 200003 and 200010 are posted on EventBus,
        // and any other code goes to fail.
        when (result) {
            is Result.Success -> {
                val data = result.value
                val code = `c$$ExternalSyntheticOutline0`.m("request OK = ", Api.gson.toJson(data), data)
                when (code) {
                    100001 -> {
                        dsl.ok?.invoke(data)
                    }
                    200003, 200010 -> {
                        EventBus.getDefault().post(data)
                    }
                    else -> {
                        dsl.fail?.invoke(data)
                    }
                }
                // The internal listener hears every successful response, whatever its code.
                Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
            }
            is Result.Failure -> {
                val error = result.error
                // A transport failure becomes a result with code -1, so fail handlers get the same
                // shape as server errors.
                val data = ResultData<Any>(-1, "request failure", "请求异常，请检查网络设置", null)
                dsl.fail?.invoke(data)
                val listener = `c$$ExternalSyntheticOutline0`.m("request Error = ", Api.gson.toJson(error), Api)
                listener?.invoke(data.code, data.msg, data.desc)
            }
        }
    }
}
