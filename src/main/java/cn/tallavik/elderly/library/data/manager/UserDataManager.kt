/*
 * Reads and clears the logged-in user's session in the default MMKV store under fixed string keys.
 * Objects are stored as Parcelables and decoded on every call, so each getter reads the store
 * afresh rather than keeping a copy. When a key is absent, getters fall back to an empty string,
 * false or a new GeneralConfigItem.
 */
package cn.tallavik.elderly.library.data.manager

import cn.tallavik.elderly.library.data.model.bean.DeviceConfigs
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import cn.tallavik.elderly.library.data.model.bean.GeneralConfigItem
import cn.tallavik.elderly.library.data.model.bean.UserInfo
import com.tencent.mmkv.MMKV

/**
 * The logged-in user's data, kept in the default MMKV instance.
 */
object UserDataManager {

    /**
     * The instance is looked up on each access, and MMKV must be initialized before any getter
     * here runs.
     */
    fun getMmkv(): MMKV = MMKV.defaultMMKV()

    fun getUserInfo(): UserInfo? = getMmkv().decodeParcelable("key_user_info", UserInfo::class.java)

    fun getCurrentDeviceInfo(): DeviceInfo? =
        getMmkv().decodeParcelable("key_user_current_device", DeviceInfo::class.java)

    /** Uid of the current device, "" when none is chosen. */
    fun getCurrentDeviceId(): String = getCurrentDeviceInfo()?.deviceUid ?: ""

    // Property forms of the getters above (callers use both).
    val mmkv: MMKV
        @JvmName("mmkv") get() = getMmkv()
    val userInfo: UserInfo?
        @JvmName("userInfo") get() = getUserInfo()
    val currentDeviceInfo: DeviceInfo?
        @JvmName("currentDeviceInfo") get() = getCurrentDeviceInfo()
    val currentDeviceId: String
        @JvmName("currentDeviceId") get() = getCurrentDeviceId()

    /**
     * The user id has its own key and is not read from the stored UserInfo.
     */
    fun getUserId(): String = mmkv.decodeString("key_user_id") ?: ""

    /** Tenant id of the logged-in user, "" before login. */
    fun getClientId(): String = userInfo?.clientId ?: ""

    /**
     * This is false both when no device is stored and when the stored device is not an admin.
     */
    fun isDeviceAdmin(): Boolean = currentDeviceInfo?.isDeviceAdmin() == true

    fun setDeviceConfigInfo(configs: DeviceConfigs) {
        mmkv.encode("key_user_device_configs", configs)
    }

    /**
     * The result is never null; a new GeneralConfigItem is returned when nothing is stored.
     */
    fun getCurrentCallSettingInfo(): GeneralConfigItem =
        mmkv.decodeParcelable("key_user_call_setting_info", GeneralConfigItem::class.java) ?: GeneralConfigItem()

    /**
     * key_user_call_setting_info is not removed here, so call settings survive this clear.
     */
    fun clearAllUserInfo() {
        mmkv.removeValueForKey("key_user_token")
        mmkv.removeValueForKey("key_user_id")
        mmkv.removeValueForKey("key_user_info")
        mmkv.removeValueForKey("key_user_current_device")
        mmkv.removeValueForKey("key_user_device_configs")
    }
}
