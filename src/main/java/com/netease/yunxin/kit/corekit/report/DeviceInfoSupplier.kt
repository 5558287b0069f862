/*
 * Supplies device properties on each call: the kit's device id, model, manufacturer and OS release
 * from Build, plus a fixed platform name.
 */
package com.netease.yunxin.kit.corekit.report

import android.os.Build
import com.netease.yunxin.kit.corekit.XKitDeviceId

private object DeviceInfoSupplier : () -> Map<String, String> {
  override fun invoke(): Map<String, String> {
    return buildMap {
      put(
        "deviceId", XKitDeviceId.value
      )
      put(
        "model", Build.MODEL
      )
      put(
        "manufacturer", Build.MANUFACTURER
      )
      put(
        "osVer", Build.VERSION.RELEASE
      )
      put(
        "platform", "Android"
      )
    }
  }
}
