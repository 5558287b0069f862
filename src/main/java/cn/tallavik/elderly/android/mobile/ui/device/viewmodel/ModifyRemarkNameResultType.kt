/*
 * Captures ResultData<String> as a runtime Type for Gson despite erasure.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.network.model.ResultData

import com.google.gson.reflect.TypeToken

class ModifyRemarkNameResultType: TypeToken<ResultData<String>>()
