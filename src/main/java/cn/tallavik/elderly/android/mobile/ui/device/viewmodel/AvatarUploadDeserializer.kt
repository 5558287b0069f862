package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

import java.io.InputStream
import java.io.Reader

class AvatarUploadDeserializer(private val gson: Gson): ResponseDeserializable<Any?> {
    /**
     * Only this Reader overload parses the body; the other overloads return null.
     */
    override fun deserialize(reader: Reader): Any? {
        //解析后台返回的对象
        val type = AvatarUploadResultType().type
        // Declared as Any, but the object Gson builds is the ResultData the token names.
        return gson.fromJson<Any>(reader, type)
    }

    override fun deserialize(inputStream: InputStream): Any? {
        return null
    }
    override fun deserialize(content: String): Any? {
        return null
    }

    override fun deserialize(bytes: ByteArray): Any? {
        return null
    }
}
