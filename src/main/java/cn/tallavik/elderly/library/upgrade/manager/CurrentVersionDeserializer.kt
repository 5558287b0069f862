/*
 * Decodes a current-version response body with the supplied Gson into ResultData<UpgradeInfo>. A
 * TypeToken subclass is used so that the UpgradeInfo type argument survives erasure.
 */
package cn.tallavik.elderly.library.upgrade.manager

import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.upgrade.data.UpgradeInfo
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader

class CurrentVersionDeserializer(private val gson: Gson) : ResponseDeserializable<ResultData<UpgradeInfo>> {

    override fun deserialize(reader: Reader): ResultData<UpgradeInfo>? {
        return gson.fromJson(reader, CurrentVersionUpgradeTypeToken().type)
    }
}
