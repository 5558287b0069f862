/*
 * Fuel deserializer that parses a deregister-account body into ResultData<Any> with the injected
 * Gson, using DeregisterAccountResultType to keep the generic type.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

import java.io.Reader

class DeregisterAccountDeserializer(val gson: Gson) : ResponseDeserializable<ResultData<Any>> {

    override fun deserialize(reader: Reader): ResultData<Any>? {
        val type = DeregisterAccountResultType().type
        return gson.fromJson(reader, type)
    }

}
