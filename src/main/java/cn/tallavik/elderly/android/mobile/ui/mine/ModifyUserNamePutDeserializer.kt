/*
 * Parses the user-name PUT response into a ResultData, reading JSON from a Reader with the Gson
 * given at construction and the type from ModifyUserNamePutResultTypeToken.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.InputStream
import java.io.Reader

class ModifyUserNamePutDeserializer constructor(private val gson: Gson) : ResponseDeserializable<ResultData<Any>> {

    override fun deserialize(content: String): ResultData<Any>? {
        return null
    }

    override fun deserialize(bytes: ByteArray): ResultData<Any>? {
        return null
    }

    override fun deserialize(inputStream: InputStream): ResultData<Any>? {
        return null
    }


    override fun deserialize(reader: Reader): ResultData<Any>? {
        // The token's type argument is GroupMemberInfo while the declared return is
        // ResultData<Any>, so at runtime the data field holds the parsed GroupMemberInfo.
        return gson.fromJson(reader, ModifyUserNamePutResultTypeToken().type)
    }
}
