/*
 * Gson TypeToken keeping the full generic type ResultData<QrcodeInfo>, read by the QR-code
 * deserializer.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import cn.tallavik.elderly.library.data.model.bean.QrcodeInfo
import cn.tallavik.elderly.library.network.model.ResultData

import com.google.gson.reflect.TypeToken

class FetchDeviceQrCodeResultType : TypeToken<ResultData<QrcodeInfo>>()
