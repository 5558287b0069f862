/*
 * Gson TypeToken keeping the full generic type ResultData<DeviceConfigs> at runtime.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.DeviceConfigs
import cn.tallavik.elderly.library.network.model.ResultData

import com.google.gson.reflect.TypeToken

class GetDeviceConfigsResultType : TypeToken<ResultData<DeviceConfigs>>()
