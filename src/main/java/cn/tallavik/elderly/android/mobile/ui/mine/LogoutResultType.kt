/*
 * TypeToken subclass describing ResultData<String?>, the shape LogoutDeserializer asks Gson to
 * build.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.model.ResultData

import com.google.gson.reflect.TypeToken

class LogoutResultType : TypeToken<ResultData<String?>>()
