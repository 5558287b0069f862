/*
 * Handles a Fuel reply carrying one GroupMemberInfo, with the same routing as the group members
 * handler. The success code goes to ok. The two auth-expired codes are posted on the default
 * EventBus, with no ok or fail call. Other codes go to fail. A transport failure becomes a
 * synthetic ResultData sent to fail. Api.apiInternalListener is called last in both paths.
 */
package cn.tallavik.elderly.library.ui.viewmodel

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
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

class MemberInfoResponseHandler(private val dsl: ApiDSL<GroupMemberInfo>) : (Request, Response, Result<Any, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<Any, FuelError>) {
        S.info("request Url = ${request.url}")
        when (result) {
            is Result.Success -> {
                // The cast depends on MemberInfoDeserializer having produced this type.
                val data = result.value as ResultData<GroupMemberInfo>
                S.info("request OK = ${Api.gson.toJson(data)}")
                when (data.code) {
                    NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(data)
                    NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> EventBus.getDefault().post(data)
                    else -> dsl.fail?.invoke(data)
                }
                Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
            }

            is Result.Failure -> {
                val error = result.error
                // Code -1 with fixed msg and desc and null data, standing in for the failed
                // transport.
                val data = ResultData<GroupMemberInfo>(
                    -1, "request failure", "请求异常，请检查网络设置", null
                )
                dsl.fail?.invoke(data)
                S.info("request Error = ${Api.gson.toJson(error)}")
                Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)
            }
        }
    }
}
