/*
 * Fuel deserializer typed to yield ResultData<Any> for save-version responses, building its Gson
 * type from SaveVersionResultTypeToken.
 */
package cn.tallavik.elderly.library.upgrade.manager

import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.Reader

class SaveVersionDeserializer : ResponseDeserializable<ResultData<Any>> {

    override fun deserialize(reader: Reader): ResultData<Any>? {
        SaveVersionResultTypeToken().type
        throw NullPointerException()
    }
}
