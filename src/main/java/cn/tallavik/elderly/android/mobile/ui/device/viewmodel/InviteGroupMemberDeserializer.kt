/*
 * Parses a body read through a Reader into a ResultData with a DeviceGroup payload, using
 * InviteGroupMemberResultType's type, while the stream, string and byte overloads return null.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

import java.io.InputStream
import java.io.Reader

class InviteGroupMemberDeserializer(private val gson: Gson): ResponseDeserializable<Any> {
    override fun deserialize(reader: Reader): Any? {
        //解析后台返回的对象
        val type = InviteGroupMemberResultType().type
        // Declared as Any, but the value is a ResultData, which the response handler casts back.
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
