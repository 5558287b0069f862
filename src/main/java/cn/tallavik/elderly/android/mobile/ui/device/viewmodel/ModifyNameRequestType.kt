/*
 * Gives Gson the erased type Map<String, Any?> for string-keyed maps.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.google.gson.reflect.TypeToken

class ModifyNameRequestType: TypeToken<Map<String, Any?>>()
