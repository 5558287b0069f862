/*
 * A Gson TypeToken for ResultData<Any>, used by LeaveDeviceResultDeserializer so the wrapper keeps
 * its generic parameter.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class LeaveDeviceResultTypeToken : TypeToken<ResultData<Any>>() {}
