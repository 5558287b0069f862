/*
 * Sends GET message/clear with the type parameter inside a producer scope, wiring
 * ClearMessageCallback ok and fail to send text or close the channel.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 请求清空消息
 */

internal suspend fun ProducerScope<String>.requestClearMessage(type: Int) {
    val params = mutableListOf<Pair<String, Any?>>()
    params.add("type" to type)
    val dsl = ApiDSL<String>()
    dsl.ok(ClearMessageCallback(this, 0))
    dsl.fail(ClearMessageCallback(this, 1))
    val request = Api.genBaseUrl("message/clear", null).httpGet(params).header(Api.generateHeader())
    request.response(ClearMessageDeserializer(Gson()), ClearMessageResponseHandler(dsl))
    // Suspends until a callback or the collector closes the channel; without it callbackFlow would
    // fail once this block returns.
    awaitClose { }
}
