/*
 * Fuel deserializer for message/list bodies into ResultData<MessageDetail>. Of its overloads only
 * the Reader one builds a value, via Gson and MessageDetailToken; the InputStream, String and
 * ByteArray overloads return null.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.data.model.bean.MessageDetail
import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.InputStream
import java.io.Reader

class MessageListDeserializer(private val gson: Gson) :
    ResponseDeserializable<ResultData<MessageDetail>> {
    override fun deserialize(inputStream: InputStream): ResultData<MessageDetail>? {
        return null
    }

    override fun deserialize(content: String): ResultData<MessageDetail>? {
        return null
    }

    override fun deserialize(bytes: ByteArray): ResultData<MessageDetail>? {
        return null
    }

    override fun deserialize(response: Response): ResultData<MessageDetail> {
        // Calls the interface's default implementation, which picks among the overloads in this
        // class.
        return super<ResponseDeserializable>.deserialize(response)
    }

    override fun deserialize(reader: Reader): ResultData<MessageDetail>? {
        // Gson reads straight from the stream using the token's generic type.
        return gson.fromJson(reader, MessageDetailToken().type)
    }

}
