/*
 * TypeToken subclass that keeps ResultData<Any> as a full generic Type for Gson.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import cn.tallavik.elderly.library.network.model.ResultData

import com.google.gson.reflect.TypeToken

class DeregisterAccountResultType : TypeToken<ResultData<Any>>()
