/*
 * Captures the full generic ResultData<UpgradeInfo> type for decoding current-version responses.
 */
package cn.tallavik.elderly.library.upgrade.manager

import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.upgrade.data.UpgradeInfo
import com.google.gson.reflect.TypeToken

class CurrentVersionUpgradeTypeToken : TypeToken<ResultData<UpgradeInfo>>() {
}
