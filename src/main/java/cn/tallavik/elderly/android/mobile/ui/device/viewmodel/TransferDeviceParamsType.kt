/*
 * A TypeToken that keeps Map<String, Any> as a full generic type for Gson conversion.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.google.gson.reflect.TypeToken

class TransferDeviceParamsType: TypeToken<Map<String, Any>>()
