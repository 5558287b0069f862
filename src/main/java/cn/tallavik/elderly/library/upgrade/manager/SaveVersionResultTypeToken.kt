/*
 * Captures ResultData<Any> as a generic Gson type for save-version responses.
 */
package cn.tallavik.elderly.library.upgrade.manager

import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class SaveVersionResultTypeToken : TypeToken<ResultData<Any>>() {
}
