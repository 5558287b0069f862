/*
 * Parses a Fuel response body with the supplied Gson into a ResultData of DeviceAdminModel. Only
 * the Reader overload parses; the String, ByteArray and InputStream overloads return null.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

import java.io.InputStream
import java.io.Reader

class GetDeviceAdminListDeserializer(
    private val gson: Gson
) : ResponseDeserializable<Any> {

    override fun deserialize(content: String): Any? = null

    override fun deserialize(reader: Reader): Any? {
        return gson.fromJson(reader, GetDeviceAdminListResultType().type)
    }

    override fun deserialize(bytes: ByteArray): Any? = null

    override fun deserialize(inputStream: InputStream): Any? = null


}
