// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), whose native library cannot load on the JVM:
// the same key-value calls stored for real in a SharedPreferences file. Parcelables are marshalled
// with Parcel and kept as Base64 text.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?): Boolean =
        prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean =
        prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return prefs.edit().remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeBool(key: String): Boolean = prefs.getBoolean(key, false)

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val text = prefs.getString(key, null) ?: return null
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } catch (e: Exception) {
            return null
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private var appContext: Context? = null
        private var defaultInstance: MMKV? = null

        /** Returns the folder the stores live in, as MMKV does. */
        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext ?: context
            // A new application (process) opens its own store.
            defaultInstance = null
            return appContext!!.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            defaultInstance?.let { return it }
            val context = checkNotNull(appContext) { "You should Call MMKV.initialize() first." }
            return MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)).also { defaultInstance = it }
        }
    }
}
