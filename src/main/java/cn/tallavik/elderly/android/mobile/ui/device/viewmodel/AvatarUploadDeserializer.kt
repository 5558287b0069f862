/*
 * Turns a response body into a ResultData whose payload Gson reads as UserAvatarModel, using the
 * generic type held by AvatarUploadResultType, and only the Reader overload does any parsing.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.github.kittinunf.fuel.core.ResponseDeserializable
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.Gson

import java.io.InputStream
import java.io.Reader

class AvatarUploadDeserializer(private val gson: Gson): ResponseDeserializable<ResultData<Any?>> {
    override fun deserialize(reader: Reader): ResultData<Any?>? {
        //解析后台返回的对象
        val type = AvatarUploadResultType().type
        // Gson builds the ResultData the token names.
        return gson.fromJson<ResultData<Any?>>(reader, type)
    }

    /**
     * Returns null for raw streams, and the string and byte overloads below also return null, so a
     * result comes only from reading through a Reader.
     */
    override fun deserialize(inputStream: InputStream): ResultData<Any?>? {
        return null
    }
    override fun deserialize(content: String): ResultData<Any?>? {
        return null
    }

    override fun deserialize(bytes: ByteArray): ResultData<Any?>? {
        return null
    }
}
