/*
 * A TypeToken that captures ResultData<QrcodeInfo>, so Gson parses the data field into a
 * QrcodeInfo object.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.QrcodeInfo
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class UpdateDeviceConfigsResultType: TypeToken<ResultData<QrcodeInfo>>()
