/*
 * Converts between JSON text and objects through one shared, pretty-printing Gson instance with a
 * fixed date pattern; both directions return null for null input, and log failures through
 * AppLogger and return null instead of throwing.
 */
package cn.tallavik.elderly.library.toolkit.utils

import cn.tallavik.elderly.library.toolkit.AppLogger

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtils {
    @JvmField
    val GSON: Gson = GsonBuilder().setPrettyPrinting()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        .create()

    /**
     * String to obj
     *
     */
    @JvmStatic
    fun <T> fromJson(json: String?, tClass: Class<T>?): T? {
        if (json == null) {
            return null
        }
        return try {
            GSON.fromJson(json, tClass)
        } catch (e: Exception) {
            AppLogger.innerLog(e)
            null
        }
    }

    /**
     * Obj to string
     *
     */
    @JvmStatic
    fun toJson(obj: Any?): String? {
        if (obj == null) {
            return null
        }
        // Strings pass through unserialized, so "abc" comes back as abc rather than quoted.
        if (obj is String) {
            return obj
        }
        return try {
            GSON.toJson(obj)
        } catch (oom: StackOverflowError) {
            AppLogger.innerLog(String.format("[%s] is not a valid json object", obj.javaClass.name))
            null
        } catch (s: Exception) {
            AppLogger.innerLog(s)
            null
        }
    }
}
