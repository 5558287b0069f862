/*
 * Parses a response body with the given Gson into a ResultData<Any>. The anonymous TypeToken
 * preserves the generic argument, so Gson creates a ResultData object rather than a map.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader

class ResetDeviceDeserializer(private val gson: Gson): ResponseDeserializable<Any> {
    override fun deserialize(reader: Reader): Any? {
        val typeToken = object : TypeToken<ResultData<Any>>() {}.type
        return gson.fromJson(reader, typeToken)
    }
}
