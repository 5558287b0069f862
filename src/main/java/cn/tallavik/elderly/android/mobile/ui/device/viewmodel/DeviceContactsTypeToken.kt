/*
 * Captures the full generic type ResultData<DeviceContactsModel> as a Gson TypeToken subclass so
 * the contacts deserializer can parse the nested generic.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.DeviceContactsModel
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class DeviceContactsTypeToken : TypeToken<ResultData<DeviceContactsModel>>() {}
