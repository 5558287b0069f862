/*
 * Parses a response body with the given Gson into ResultData<String>, so the data field is read as
 * a String. The TypeToken keeps that generic argument at runtime.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader

class TransferDeviceDeserializer(private val gson: Gson): ResponseDeserializable<Any> {
    override fun deserialize(reader: Reader): Any? {
        val typeToken = object : TypeToken<ResultData<String>>() {}.type
        return gson.fromJson(reader, typeToken)
    }
}
