package cn.tallavik.elderly.android.mobile.ui.mine

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.InputStream
import java.io.Reader

class ModifyUserNamePutDeserializer constructor(private val gson: Gson) : ResponseDeserializable<Any> {

    /**
     * A null result from the String, ByteArray and InputStream forms makes Fuel fall through to
     * the Reader overload.
     */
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
        // The whole body is parsed as ResultData<GroupMemberInfo>.
        return gson.fromJson(reader, ModifyUserNamePutResultTypeToken().type)
    }
}
