/*
 * TypeToken subclass that captures Map<String, Any> so Gson can parse JSON objects into maps.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import com.google.gson.reflect.TypeToken

class LogoutMapType : TypeToken<Map<String, Any>>()
