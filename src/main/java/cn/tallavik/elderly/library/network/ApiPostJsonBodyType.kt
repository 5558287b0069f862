/*
 * A Gson TypeToken that captures Map<String, Any>, for reading JSON objects as maps.
 */
package cn.tallavik.elderly.library.network

import com.google.gson.reflect.TypeToken

class ApiPostJsonBodyType : TypeToken<Map<String, Any>>()
