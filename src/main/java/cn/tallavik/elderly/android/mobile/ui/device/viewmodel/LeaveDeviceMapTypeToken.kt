/*
 * A Gson TypeToken capturing Map<String, Any>, for parsing a JSON object into a generic map.
 */
package cn.tallavik.elderly.android.mobile.ui.device.viewmodel

import com.google.gson.reflect.TypeToken

class LeaveDeviceMapTypeToken: TypeToken<Map<String, Any>>() { }
