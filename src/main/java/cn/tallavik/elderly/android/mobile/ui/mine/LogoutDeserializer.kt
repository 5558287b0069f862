/*
 * Fuel deserializer that parses a logout body with the injected Gson as ResultData<String?>
 * through LogoutResultType, typed as ResultData<Any>.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.model.ResultData

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

import java.io.Reader

class LogoutDeserializer(val gson :Gson) : ResponseDeserializable<ResultData<Any>> {

    override fun deserialize(reader: Reader): ResultData<Any>? {
        val type = LogoutResultType().type

        return gson.fromJson(reader, type)
    }

}
