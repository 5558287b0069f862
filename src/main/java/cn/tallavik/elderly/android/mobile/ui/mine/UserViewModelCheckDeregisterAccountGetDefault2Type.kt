/*
 * Subclasses TypeToken to capture the generic type ResultData<Any> for Gson.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.model.ResultData

import com.google.gson.reflect.TypeToken

class UserViewModelCheckDeregisterAccountGetDefault2Type : TypeToken<ResultData<Any>>()
