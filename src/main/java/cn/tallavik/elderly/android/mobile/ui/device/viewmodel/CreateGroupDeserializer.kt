/*
 * Turns a create-group response body into ResultData<DeviceGroup> with the Gson passed in. Only
 * the Reader overload parses; the other three overloads return null, so those forms give no
 * result.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cn.tallavik.elderly.library.data.model.bean.DeviceGroup
import cn.tallavik.elderly.library.network.model.ResultData
import java.io.InputStream
import java.io.Reader

// 响应反序列化
class CreateGroupDeserializer(private val gson: Gson) : ResponseDeserializable<ResultData<DeviceGroup>> {
    override fun deserialize(reader: Reader): ResultData<DeviceGroup>? {
        // The anonymous subclass keeps DeviceGroup as the type of data, which Gson would otherwise
        // read as a generic map.
        val type = object : TypeToken<ResultData<DeviceGroup>>() {}.type
        return gson.fromJson(reader, type)
    }

    override fun deserialize(inputStream: InputStream): ResultData<DeviceGroup>? {
        return null
    }

    override fun deserialize(bytes: ByteArray): ResultData<DeviceGroup>? {
        return null
    }

    override fun deserialize(content: String): ResultData<DeviceGroup>? {
        return null
    }
}
