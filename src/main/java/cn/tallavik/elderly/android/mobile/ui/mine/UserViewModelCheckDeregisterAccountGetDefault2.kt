/*
 * Fuel response deserializer that reads the body with the given Gson into ResultData<Any>, using a
 * TypeToken so the generic type survives erasure; an empty body yields null.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.model.ResultData

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

import java.io.Reader
import java.lang.reflect.Type

class UserViewModelCheckDeregisterAccountGetDefault2(
    val gson: Gson,
) :
    ResponseDeserializable<ResultData<Any>> {
    override fun deserialize(
        reader: Reader,
    ): ResultData<Any>? {
        val type: Type = UserViewModelCheckDeregisterAccountGetDefault2Type().type
        return gson.fromJson(reader, type)
    }
}
