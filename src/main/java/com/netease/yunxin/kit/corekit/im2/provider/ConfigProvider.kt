/*
 * Persists notification and chat preferences through PreferenceUtils. Simple toggles and the audio
 * play mode are stored under their own keys. The whole StatusBarNotificationConfig is serialized
 * into one JSON string under a single key and rebuilt field by field on read. The save and read
 * paths depend on the same key constants, and the entrance activity is restored by class name
 * through reflection.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import android.app.Activity
import android.text.TextUtils
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.yunxin.kit.corekit.im2.utils.PreferenceUtils
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object ConfigProvider {
  /**
   * Keys for standalone preference entries; changing any string makes values saved under the old
   * key unreachable.
   */
  private const val toggleNotification = "toggle_notification"
  private const val ringToggle = "ring_toggle"
  private const val vibrateToggle = "vibrate_toggle"
  private const val audioPlayMode = "audio_play_mode"
  private const val statusConfig = "status_bar_notification_config"

  /**
   * Keys inside the serialized notification JSON, shared by the save and read methods.
   */
  private const val downTimeBegin = "downTimeBegin"
  private const val downTimeEnd = "downTimeEnd"
  private const val downTimeToggle = "downTimeToggle"
  private const val downTimeEnableNotification = "downTimeEnableNotification"
  private const val ring = "ring"
  private const val vibrate = "vibrate"
  private const val notificationSmallIconId = "notificationSmallIconId"
  private const val notificationSound = "notificationSound"
  private const val hideContent = "hideContent"
  private const val notificationFolded = "notificationFolded"
  private const val titleOnlyShowAppName = "titleOnlyShowAppName"
  private const val notificationFoldType = "notificationFoldType"
  private const val notificationEntrance = "notificationEntrance"
  private const val notificationColor = "notificationColor"
  private const val ledargb = "ledargb"
  private const val ledonms = "ledonms"
  private const val ledoffms = "ledoffms"
  private const val readStatus = "show_read_status"
  private const val deleteAlias = "delete_friend_alias"

  @JvmStatic
  fun saveStatusBarNotificationConfig(config: StatusBarNotificationConfig) {
    val jsonObject: JSONObject = JSONObject()
    jsonObject.apply {
      // If a put throws, the keys added before it remain and the partial object is still saved
      // below.
      try {
        put(downTimeBegin, config.downTimeBegin)
        put(downTimeEnd, config.downTimeEnd)
        put(downTimeToggle, config.downTimeToggle)
        put(downTimeEnableNotification, config.downTimeEnableNotification)
        put(ring, config.ring)
        put(vibrate, config.vibrate)
        put(notificationSmallIconId, config.notificationSmallIconId)
        put(notificationSound, config.notificationSound)
        put(hideContent, config.hideContent)
        put(ledargb, config.ledARGB)
        put(ledonms, config.ledOnMs)
        put(ledoffms, config.ledOffMs)
        put(titleOnlyShowAppName, config.titleOnlyShowAppName)
        // Fold style and entrance are written only when set, so on read they may be absent and
        // fall back to optInt's 0 and optString's empty string.
        config.notificationFoldStyle?.let {
          put(notificationFoldType, it.value)
        }
        config.notificationEntrance?.let {
          // Stores the activity's class name so getStatusConfig can reload it with Class.forName.
          put(notificationEntrance, it.name)
        }
        put(notificationColor, config.notificationColor)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    PreferenceUtils.saveString(statusConfig, jsonObject.toString())
  }

  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun getStatusConfig(): StatusBarNotificationConfig? {
    val config = StatusBarNotificationConfig()
    // An empty default makes "never saved" return null instead of a default config.
    val jsonStr: String? = PreferenceUtils.getString(statusConfig, "")
    try {
      if (TextUtils.isEmpty(jsonStr)) {
        return null
      }
      // A parse failure here jumps to the catch and still returns the fresh, unfilled config.
      val jsonObject = JSONObject(jsonStr!!)
      // The opt getters return an empty string, false or 0 for missing keys instead of throwing.
      config.downTimeBegin = jsonObject.optString(downTimeBegin)
      config.downTimeEnd = jsonObject.optString(downTimeEnd)
      config.downTimeToggle = jsonObject.optBoolean(downTimeToggle)
      config.downTimeEnableNotification = jsonObject.optBoolean(downTimeEnableNotification)
      config.ring = jsonObject.optBoolean(ring)
      config.vibrate = jsonObject.optBoolean(vibrate)
      config.notificationSmallIconId = jsonObject.optInt(notificationSmallIconId)
      config.notificationSound = jsonObject.optString(notificationSound)
      // getBoolean throws when the key is missing or not a boolean, so every field after this one
      // keeps its constructor value.
      config.hideContent = jsonObject.getBoolean(hideContent)
      config.ledARGB = jsonObject.optInt(ledargb)
      config.ledOnMs = jsonObject.optInt(ledonms)
      config.ledOffMs = jsonObject.optInt(ledoffms)
      config.titleOnlyShowAppName = jsonObject.optBoolean(titleOnlyShowAppName)
      config.notificationFoldStyle = NotificationFoldStyle.value(jsonObject.optInt(notificationFoldType))
      val entrance = jsonObject.optString(notificationEntrance)
      // An empty entrance leaves notificationEntrance at its default; otherwise the class is
      // loaded by name, and a ClassNotFoundException skips notificationColor.
      if (!TextUtils.isEmpty(entrance)) {
        config.notificationEntrance = Class.forName(entrance) as Class<out Activity>?
      }
      config.notificationColor = jsonObject.optInt(notificationColor)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // Non-null whenever a string was stored, even if reading stopped partway.
    return config
  }

  @JvmStatic
  fun updateToggleNotification(enable: Boolean) {
    PreferenceUtils.saveBoolean(toggleNotification, enable)
  }

  @JvmStatic
  fun getToggleNotification(): Boolean {
    // Reads true until updateToggleNotification has been called.
    return PreferenceUtils.getBoolean(toggleNotification, true)
  }

  @JvmStatic
  fun updateRingToggle(enable: Boolean) {
    PreferenceUtils.saveBoolean(ringToggle, enable)
  }

  @JvmStatic
  fun getRingToggle(): Boolean {
    // Defaults to true until updateRingToggle stores a value.
    return PreferenceUtils.getBoolean(ringToggle, true)
  }

  @JvmStatic
  fun updateVibrateToggle(enable: Boolean) {
    PreferenceUtils.saveBoolean(vibrateToggle, enable)
  }

  @JvmStatic
  fun getVibrateToggle(): Boolean {
    // Defaults to true until updateVibrateToggle stores a value.
    return PreferenceUtils.getBoolean(vibrateToggle, true)
  }

  @JvmStatic
  fun updateAudioPlayMode(mode: Int) {
    PreferenceUtils.saveInt(audioPlayMode, mode)
  }

  @JvmStatic
  fun getAudioPlayModel(): Int {
    // Returns the mode saved by updateAudioPlayMode, or 0 if none was saved.
    return PreferenceUtils.getInt(audioPlayMode, 0)
  }

  @JvmStatic
  fun updateShowReadStatus(enable: Boolean) {
    PreferenceUtils.saveBoolean(readStatus, enable)
  }

  @JvmStatic
  fun getShowReadStatus(): Boolean {
    // Defaults to true until updateShowReadStatus stores a value.
    return PreferenceUtils.getBoolean(readStatus, true)
  }

  @JvmStatic
  fun updateDeleteWithAlias(enable: Boolean) {
    PreferenceUtils.saveBoolean(deleteAlias, enable)
  }

  @JvmStatic
  fun getDeleteWithAlias(): Boolean {
    // Unlike the other toggles this defaults to false.
    return PreferenceUtils.getBoolean(deleteAlias, false)
  }
}
