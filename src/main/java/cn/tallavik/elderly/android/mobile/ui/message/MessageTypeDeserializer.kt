/*
 * Converts the message/type response into ResultData<List<MessageType>> for Fuel. The only
 * overload that returns a value reads the body with Gson and MessageTypeToken; the InputStream,
 * String and ByteArray variants return null.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.data.model.bean.MessageType
import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.InputStream
import java.io.Reader

class MessageTypeDeserializer(private val gson: Gson) :
    ResponseDeserializable<ResultData<List<MessageType>>> {
    override fun deserialize(inputStream: InputStream): ResultData<List<MessageType>>? {
        return null
    }

    override fun deserialize(content: String): ResultData<List<MessageType>>? {
        return null
    }

    override fun deserialize(bytes: ByteArray): ResultData<List<MessageType>>? {
        return null
    }

    override fun deserialize(response: Response): ResultData<List<MessageType>> {
        // Explicit super call into ResponseDeserializable's default, which tries the overloads in
        // this class.
        return super<ResponseDeserializable>.deserialize(response)
    }

    override fun deserialize(reader: Reader): ResultData<List<MessageType>>? {
        // MessageTypeToken keeps the List<MessageType> element type that a raw class literal would
        // erase.
        return gson.fromJson(reader, MessageTypeToken().type)
    }

}
