/*
 * Captures ResultData<String> as a generic Type for RefreshUserTokenPostDeserializer, so the
 * response data field parses as a string.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class RefreshUserTokenPostResultTypeToken : TypeToken<ResultData<String>>()
