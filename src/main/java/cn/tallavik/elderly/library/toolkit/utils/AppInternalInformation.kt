/*
 * Supplies Application and device identity values. The device id and the device model are each
 * worked out once and cached in the default MMKV store under fixed keys. Later calls return the
 * cached value even if the source has changed since. The device id reads ANDROID_ID through the
 * Application that getCurApplication finds, and the model is stored as a Parcelable DeviceModel
 * and returned as Gson JSON.
 */
package cn.tallavik.elderly.library.toolkit.utils

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.UUID
import kotlinx.parcelize.Parcelize

object AppInternalInformation {


    // Looks up the running Application via hidden framework APIs, trying ActivityThread first and AppGlobals second
    @SuppressLint(value = ["PrivateApi", "DiscouragedPrivateApi"])
    fun getCurApplication(): Application? {
        var application: Application? = null
        try {
            var method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication")
            method.setAccessible(true)
            // A null result makes this non-null cast throw, and the catch then moves on to the
            // AppGlobals attempt.
            application = method.invoke(null) as Application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (application != null) {
            return application
        }
        try {
            var method = Class.forName("android.app.AppGlobals").getDeclaredMethod("getInitialApplication")
            method.setAccessible(true)
            application = method.invoke(null) as Application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is null when both reflective lookups fail.
        return application
    }

    @SuppressLint(value = ["HardwareIds"])
    fun getDeviceId(): String {
        // On a cache hit the stored id is returned without reading Settings again.
        val cacheDeviceId = MMKV.defaultMMKV().decodeString("key_device_id")
        if (cacheDeviceId != null) {
            return cacheDeviceId
        }

        // Fallback id (also when no ANDROID_ID is set): a 36-character UUID minus its four
        // hyphens, leaving 32 hex characters.
        val deviceIdResult = try {
            // Any exception from this lookup becomes null, so the UUID fallback applies.
            Settings.Secure.getString(
                AppInternalInformation.getCurApplication()?.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            null
        } ?: UUID.randomUUID().toString().replace("-", "")
        // Storing the id, even a random one, makes every later call return the same value.
        MMKV.defaultMMKV().encode("key_device_id", deviceIdResult)
        return deviceIdResult!!
    }


    fun getDeviceModel(): String {
        // Null means nothing is stored under this key yet, so the model is built from Build
        // values.
        var model = MMKV.defaultMMKV().decodeParcelable("key_device_model", DeviceModel::class.java)
        if (model != null) {
            return Gson().toJson(model)
        } else {
            // The Build values are captured only on the first call; later calls keep the stored
            // snapshot.
            model = DeviceModel(Build.MANUFACTURER, Build.MODEL, Build.DISPLAY)
            MMKV.defaultMMKV().encode("key_device_model", model)
            return Gson().toJson(model)
        }
    }

    /**
     * Parcelize provides the Parcelable code MMKV needs, and Gson uses the property names as
     * spelled, so the JSON key is "manufactuere".
     */
    @Parcelize
    data class DeviceModel(val manufactuere: String?, val model: String?, val display: String?) :
        Parcelable
}
