/*
 * Gson type token for a map from string keys to nullable values.
 */
package cn.tallavik.elderly.library.network

import com.google.gson.reflect.TypeToken

class RequestJsonBodyType : TypeToken<Map<String, Any?>>()
