package cn.tallavik.elderly.android.mobile.ui.mine

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

import java.io.Reader

/**
 * The payload type is Any, so Gson turns JSON objects into maps and numbers into doubles.
 */
class DeregisterAccountDeserializer(val gson: Gson) : ResponseDeserializable<Any> {

    override fun deserialize(reader: Reader): Any? {
        val type = DeregisterAccountResultType().type
        return gson.fromJson<Any?>(reader, type)
    }

}
