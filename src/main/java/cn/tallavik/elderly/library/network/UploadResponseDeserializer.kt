package cn.tallavik.elderly.library.network

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 类描述：对接口返回json结果进行反序列化
 *
 * typeToken names the model of data, as T is erased at run time: for example
 * object : TypeToken<ResultData<GroupMemberInfo>>() {}.
 */
class UploadResponseDeserializer<T>(private val gson: Gson, private val typeToken: TypeToken<ResultData<T>>) : ResponseDeserializable<ResultData<T>> {

    /**
     * Parses the whole body as one ResultData; malformed JSON makes Gson throw instead of
     * returning a value.
     */
    override fun deserialize(reader: Reader): ResultData<T>? =
        gson.fromJson<ResultData<T>>(reader, typeToken.type)
}
