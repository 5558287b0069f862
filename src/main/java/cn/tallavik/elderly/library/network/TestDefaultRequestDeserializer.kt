/*
 * Parses a response body into ResultData of Api.Login through Gson; only the reader overload
 * parses, and the others return null.
 */
package cn.tallavik.elderly.library.network

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.Reader

class TestDefaultRequestDeserializer(private val gson: Gson) : ResponseDeserializable<Any> {
    override fun deserialize(inputStream: InputStream): Any? = null

    override fun deserialize(content: String): Any? = null

    override fun deserialize(bytes: ByteArray): Any? = null

    override fun deserialize(reader: Reader): Any? {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // Api.Login data rather than untyped maps.
        return gson.fromJson(reader, object : TypeToken<ResultData<Api.Login>>(){}.type)
    }

}
