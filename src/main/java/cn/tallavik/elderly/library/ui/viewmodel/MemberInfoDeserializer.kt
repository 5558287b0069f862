/*
 * Turns a single member reply into ResultData holding one GroupMemberInfo, the shape branch 0 of
 * ChatRoomViewModelCallback casts to. Only the Reader overload parses anything; the others return
 * null.
 */
package cn.tallavik.elderly.library.ui.viewmodel

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.network.model.ResultData

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.InputStream
import java.io.Reader

class MemberInfoDeserializer(private val gson: Gson) : ResponseDeserializable<Any> {
    override fun deserialize(reader: Reader): Any? {
        // The TypeToken keeps the generic type for Gson. A malformed body makes fromJson throw.
        val memberInfoType = object : TypeToken<ResultData<GroupMemberInfo>>() {}.type
        return gson.fromJson(reader, memberInfoType)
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
