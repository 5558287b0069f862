/*
 * Gson type token holding ResultData<String>, whose generic argument erasure would otherwise drop.
 */
package cn.tallavik.elderly.android.mobile.ui.message

import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class ClearMessageToken : TypeToken<ResultData<String>>()
