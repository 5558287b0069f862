/*
 * Captures ResultData<GeneralConfigItem> as a generic Type for Gson, used by
 * UpdateGeneralConfigPostDeserializer to read the config response.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.data.model.bean.GeneralConfigItem
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class UpdateGeneralConfigPostResultTypeToken : TypeToken<ResultData<GeneralConfigItem>>()
