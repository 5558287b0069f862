/*
 * Parses a Fuel response body with the given Gson into ResultData<Any> through
 * LeaveDeviceResultTypeToken, and yields null for an empty body.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader

/**
 * 退出设备消息反序列化器
 */
class LeaveDeviceResultDeserializer(private val gson: Gson): ResponseDeserializable<ResultData<Any>> {
    override fun deserialize(reader: Reader): ResultData<Any>? {
        // With Any as the data type, Gson turns a JSON object in data into a map and JSON numbers
        // into Double.
        val type = LeaveDeviceResultTypeToken().type
        return gson.fromJson(reader, type)
    }
}
