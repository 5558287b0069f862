/*
 * Converts the message/clear response into ResultData<String> for Fuel; only the Reader overload
 * builds a value, with Gson and ClearMessageToken, while the InputStream, String and ByteArray
 * overloads return null.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.InputStream
import java.io.Reader

class ClearMessageDeserializer(private val gson: Gson) :
    ResponseDeserializable<ResultData<String>> {
    override fun deserialize(inputStream: InputStream): ResultData<String>? {
        return null
    }

    override fun deserialize(content: String): ResultData<String>? {
        return null
    }

    override fun deserialize(bytes: ByteArray): ResultData<String>? {
        return null
    }

    override fun deserialize(response: Response): ResultData<String> {
        return super<ResponseDeserializable>.deserialize(response)
    }

    override fun deserialize(reader: Reader): ResultData<String>? {
        // The token subclass gives Gson the full ResultData<String> type, which erasure would drop
        // from a class literal.
        return gson.fromJson(reader, ClearMessageToken().type)
    }

}
