/*
 * Gson TypeToken that keeps the generic type Map<String, Any?> available at runtime.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.google.gson.reflect.TypeToken

class FetchDeviceQrCodeTypeToken : TypeToken<Map<String, Any?>>()
