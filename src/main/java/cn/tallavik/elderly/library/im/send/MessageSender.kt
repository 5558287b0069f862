/*
 * Sends a message receipt (msgId, operation name and reason) as a JSON POST and suspends the
 * caller until the reply is turned into a MessageResult. The ok and fail handlers on the ApiDSL
 * each resume the continuation. The Fuel response callback picks a handler by response code, or
 * uses fail on a transport error. It then reports the code, msg and desc to
 * Api.apiInternalListener.
 */
package cn.tallavik.elderly.library.im.send

import cn.tallavik.elderly.library.data.model.bean.MessageCenter
import cn.tallavik.elderly.library.data.model.bean.TwhMessage
import cn.tallavik.elderly.library.im.callback.MessageResult
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import java.io.Reader
import kotlin.coroutines.resume

object MessageSender {

    /**
     * 发送回执
     */
    suspend fun send(message: TwhMessage) = suspendCancellableCoroutine<MessageResult<MessageCenter>> { continuation ->

        val map = mapOf(
            "msgId" to message.msgId,
            "operation" to message.operate.name,
            "reason" to message.reason
        )

        // The handlers are set before the request is sent, so the response callback finds them
        // through dsl.ok and dsl.fail.
        val dsl = ApiDSL<MessageCenter>()
        dsl.ok { rd ->
            continuation.resume(
                MessageResult.success(rd?.data)
            )
        }
        // Resumes with the server code and desc, and uses the client-side fallback text only when
        // desc is null.
        dsl.fail {
            continuation.resume(
                MessageResult.failure(it.code, it.desc ?: "客户端: 请求失败")
            )
        }

        val request = Api.genBaseUrl("message/receipt", null).httpPost()
            .header(Api.generateHeader())
        // The map is serialized as Map<String, Any>, so each value keeps its own JSON type.
        val json = Api.gson.toJson(map, object : TypeToken<Map<String, Any>>() {}.type)

        val gson = Gson()
        // The anonymous TypeToken keeps the generic ResultData<MessageCenter> type that Gson needs
        // to fill data as MessageCenter.
        request.jsonBody(json).response(object : ResponseDeserializable<ResultData<MessageCenter>> {
            override fun deserialize(reader: Reader): ResultData<MessageCenter>? =
                gson.fromJson(reader, object : TypeToken<ResultData<MessageCenter>>() {}.type)
        }) { req, _, result ->
            S.log("request Url = ${req.url}")
            when (result) {
                is Result.Success -> run {
                    val ok = result.value
                    S.log("request OK = ${Api.gson.toJson(ok)}")
                    // Only the success code resumes with a success. Both auth-expired codes, and
                    // any other code, resume with a failure.
                    when (ok.code) {
                        NetworkConstants.API_RESPONSE_SUCCESS_CODE -> run {
                            dsl.ok?.invoke(ok)
                        }
                        NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> run {
                            dsl.fail?.invoke(ok)

                            // these codes are also broadcast on the event bus
                            EventBus.getDefault().post(ok)
                        }
                        else -> dsl.fail?.invoke(ok)
                    }
                    // This runs after every parsed reply, whichever branch above was taken.
                    Api.apiInternalListener?.invoke(ok.code, ok.msg, ok.desc)
                }
                is Result.Failure -> run {
                    val error = result.error
                    // A transport error carries no server reply, so a result with code -1 and null
                    // data is built and sent down the fail path.
                    val fail = ResultData<MessageCenter>(-1, "request failure", "请求异常，请检查网络设置", null)
                    dsl.fail?.invoke(fail)
                    S.log("request Error = ${Api.gson.toJson(error)}")
                    Api.apiInternalListener?.invoke(fail.code, fail.msg, fail.desc)
                }
            }
        }
    }
}
