/*
 * Parses the general-config POST response into a ResultData<GeneralConfigItem>, typed here only as
 * Any, by reading JSON from a Reader.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.InputStream
import java.io.Reader

class UpdateGeneralConfigPostDeserializer  : ResponseDeserializable<Any> {

    override fun deserialize(content: String): Any? {
        return null
    }

    override fun deserialize(bytes: ByteArray): Any? {
        return null
    }

    override fun deserialize(inputStream: InputStream): Any? {
        return null
    }


    override fun deserialize(reader: Reader): Any? {
        // A new default Gson is built on every call instead of one passed in, so no shared
        // instance's configuration applies.
        return com.google.gson.Gson().fromJson(reader, UpdateGeneralConfigPostResultTypeToken().type)
    }
}
