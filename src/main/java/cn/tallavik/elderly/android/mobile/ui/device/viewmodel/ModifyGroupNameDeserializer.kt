/*
 * Parses a rename-group reply into ResultData<TeamInfo> with the supplied Gson. Parsing happens in
 * the Reader overload alone; the three other overloads return null.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.TeamInfo
import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.Reader

// 响应反序列化
class ModifyGroupNameDeserializer(private val gson: Gson) : ResponseDeserializable<ResultData<TeamInfo>> {
    override fun deserialize(reader: Reader): ResultData<TeamInfo>? {
        // Without this TypeToken subclass, Gson would lose the TeamInfo argument and fill data
        // with a map, which breaks the TeamInfo cast in GroupCreateViewModelLambda.
        val type = object : TypeToken<ResultData<TeamInfo>>() {}.type
        return gson.fromJson(reader, type)
    }

    override fun deserialize(inputStream: InputStream): ResultData<TeamInfo>? {
        return null
    }

    override fun deserialize(bytes: ByteArray): ResultData<TeamInfo>? {
        return null
    }

    override fun deserialize(content: String): ResultData<TeamInfo>? {
        return null
    }
}
