/*
 * Sends group-list requests to the team/list endpoint with Fuel: a GET that fetches the caller's
 * groups and a POST that submits a new ordering. Each method first lets the caller configure an
 * ApiDSL. It then sends the request asynchronously with shared headers and FuelManager timeouts,
 * parses the body with Gson into ResultData<T>, and passes the outcome to a handler bound to that
 * ApiDSL. Both methods are inline with reified T, so the anonymous TypeToken captures the concrete
 * type instead of an erased one.
 */
package cn.tallavik.elderly.library.ui.repository

import androidx.annotation.Keep
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.ApiGetCallback
import cn.tallavik.elderly.library.network.PostResultHandler
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.reflect.TypeToken
import java.io.Reader

@Keep
object GroupDataRepository {
    inline fun <reified T : Any> requestMyGroups(
        manage: Boolean = false,
        deviceChipUid: String?,
        callback: (ApiDSL<T>.() -> Unit)
    ) {
        // These are sent as query parameters, and manage defaults to false.
        val params = mutableListOf<Pair<String, Any?>>().apply {
            add("currentDeviceUid" to deviceChipUid)
            add("manage" to manage)
        }
        val apiDSL = ApiDSL<T>()
        // The callback runs before the request is sent, so any handlers it sets are in place when
        // the response arrives.
        callback(apiDSL)
        Api.genBaseUrl("team/list", null).httpGet(params)
            .header(Api.generateHeader())
            .timeout(FuelManager.instance.timeoutInMillisecond)
            .timeoutRead(FuelManager.instance.timeoutReadInMillisecond)
            .responseObject(object : ResponseDeserializable<ResultData<T>> {
                override fun deserialize(reader: Reader): ResultData<T>? =
                    Api.getGson().fromJson(reader, object : TypeToken<ResultData<T>>() {}.type)
            }) { request, response, result ->
                S.log("request Url = ${request.url}")
                if (result is Result.Success) {
                    S.log("group", "requestMyGroups data ${result.get()}")
                }
                // Success is logged first, and the handler then receives every outcome, whether
                // success or failure.
                ApiGetCallback(apiDSL).invoke(request, response, result)
            }
    }

    inline fun <reified T : Any> sortingGroupList(
        deviceChipUid: String?,
        sortedList: List<String>,
        callback: (ApiDSL<T>.() -> Unit)
    ) {
        // This is serialized as a JSON object holding the device id and the ordered id list.
        val params = mutableMapOf<String, Any?>().apply {
            put("currentDeviceUid", deviceChipUid)
            put("list", sortedList)
        }
        val apiDSL = ApiDSL<T>()
        callback(apiDSL)
        Api.genBaseUrl("team/list", null).httpPost()
            .header(Api.generateHeader())
            .jsonBody(
                Api.getGson().toJson(params, object : TypeToken<Map<String, Any>>() {}.type).also {
                    Fuel.trace { "serialized $it" }
                }
            )
            .timeout(FuelManager.instance.timeoutInMillisecond)
            .timeoutRead(FuelManager.instance.timeoutReadInMillisecond)
            .responseObject(object : ResponseDeserializable<ResultData<T>> {
                override fun deserialize(reader: Reader): ResultData<T>? =
                    Api.getGson().fromJson(reader, object : TypeToken<ResultData<T>>() {}.type)
            }) { request, response, result ->
                S.log("request Url = ${request.url}")
                PostResultHandler(apiDSL).invoke(request, response, result)
            }
    }
}
