/*
 * Reads a Fuel response body with Gson into ResultData<List<Group>>.
 * SortingGroupListResultTypeToken supplies the full generic type, so the list elements become
 * Group objects.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import cn.tallavik.elderly.library.data.model.bean.Group
import cn.tallavik.elderly.library.network.model.ResultData
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader

class SortingGroupListDeserializer(private val gson: Gson) : ResponseDeserializable<ResultData<List<Group>>> {
    override fun deserialize(reader: Reader): ResultData<List<Group>> {
        // A new token is built on each call.
        val talentType = SortingGroupListResultTypeToken().type
        return gson.fromJson(reader, talentType)
    }
}
