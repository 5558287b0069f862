/*
 * Parses a body read through a Reader into a ResultData whose payload Gson reads as a String,
 * using ModifyRemarkNameResultType's type.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

import java.io.InputStream
import java.io.Reader

class ModifyRemarkNameDeserializer(private val gson: Gson): ResponseDeserializable<Any> {
    override fun deserialize(reader: Reader): Any? {
        //解析后台返回的对象
        val type = ModifyRemarkNameResultType().type
        return gson.fromJson<Any>(reader, type)
    }

    /**
     * Stream, string and byte inputs are not parsed, and these overloads return null.
     */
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
