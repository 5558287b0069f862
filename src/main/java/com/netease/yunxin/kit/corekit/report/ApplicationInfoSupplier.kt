/*
 * Supplies application identity for reports as a function object: each call reads the package
 * name, the label resolved through the package manager, and the version name from getPackageInfo
 * with no flags.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.yunxin.kit.common.utils.XKitUtils

private object ApplicationInfoSupplier : () -> Map<String, Any> {

  override fun invoke(): Map<String, Any> {
    val application = XKitUtils.getApplicationContext()
    val packageName = application.packageName
    val packageManager = application.packageManager

    val packageInfo =
      packageManager.getPackageInfo(
        packageName,
        0
      )
    return buildMap {
      put(
        "packageId", packageName
      )
      put(
        "appName",
        application.applicationInfo.loadLabel(packageManager).toString()
      )
      put(
        "appVer", packageInfo.versionName
      )
    }
  }
}
