/*
 * Fuel deserializer that parses a body as ResultData<GeneralConfigItem?> through
 * GeneralConfigResultType, creating a new default Gson on each call, and returns the result as
 * Any.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import com.github.kittinunf.fuel.core.ResponseDeserializable

import java.io.Reader

class GeneralConfigDeserializer : ResponseDeserializable<Any> {

    override fun deserialize(reader: Reader): Any? {
        val type = GeneralConfigResultType().type

        return com.google.gson.Gson().fromJson(reader, type)
    }

}
