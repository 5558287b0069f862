/*
 * TypeToken subclass describing ResultData<GeneralConfigItem?>, the shape
 * GeneralConfigDeserializer asks Gson to build.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.data.model.bean.GeneralConfigItem
import cn.tallavik.elderly.library.network.model.ResultData

import com.google.gson.reflect.TypeToken

class GeneralConfigResultType : TypeToken<ResultData<GeneralConfigItem?>>()
