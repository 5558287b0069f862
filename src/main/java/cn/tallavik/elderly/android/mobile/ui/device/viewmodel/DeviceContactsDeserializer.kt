/*
 * Parses a Fuel response body with the supplied Gson into ResultData<DeviceContactsModel>, using
 * the type token so the generic parameter survives erasure.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.DeviceContactsModel
import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader

/**
 * 设备联系人消息反序列化器
 */
class DeviceContactsDeserializer(private val gson: Gson): ResponseDeserializable<ResultData<DeviceContactsModel>> {
    override fun deserialize(reader: Reader): ResultData<DeviceContactsModel>? {
        // A fresh token is made on every call, and Gson returns null for an empty body, which the
        // nullable return type allows.
        val type = DeviceContactsTypeToken().type
        return gson.fromJson(reader, type)
    }
}
