/*
 * Gson type token for reading a JSON object as Map<String, Any>.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import com.google.gson.reflect.TypeToken

class SortingGroupListMapTypeToken : TypeToken<Map<String, Any>>()
