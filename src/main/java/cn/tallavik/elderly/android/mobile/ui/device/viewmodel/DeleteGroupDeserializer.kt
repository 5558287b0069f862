/*
 * Reads a dismiss-group reply into ResultData<String> through the given Gson. Only the Reader
 * overload parses, while the InputStream, ByteArray and String forms return null.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.Reader

// 响应反序列化
class DeleteGroupDeserializer(private val gson: Gson) : ResponseDeserializable<ResultData<String>> {
    override fun deserialize(reader: Reader): ResultData<String>? {
        // Captures ResultData<String> as a full generic type for Gson, so data is read with String
        // as its declared type.
        val type = object : TypeToken<ResultData<String>>() {}.type
        return gson.fromJson(reader, type)
    }

    override fun deserialize(inputStream: InputStream): ResultData<String>? {
        return null
    }

    override fun deserialize(bytes: ByteArray): ResultData<String>? {
        return null
    }

    override fun deserialize(content: String): ResultData<String>? {
        return null
    }
}
