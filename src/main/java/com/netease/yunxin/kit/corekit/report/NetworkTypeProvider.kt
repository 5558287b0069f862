/*
 * Translates the current NetworkUtils network type into an uppercase label and exposes it as the
 * single networkType property, the same key ModuleUserEvent reports.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.yunxin.kit.common.utils.NetworkUtils

object NetworkTypeProvider : EventPropertyProvider {
  fun getNetworkType() : String {
    return when(NetworkUtils.getNetworkType()) {
      NetworkUtils.NetworkType.NETWORK_VPN -> "VPN"
      NetworkUtils.NetworkType.NETWORK_ETHERNET -> "ETHERNET"
      NetworkUtils.NetworkType.NETWORK_WIFI -> "WIFI"
      NetworkUtils.NetworkType.NETWORK_5G -> "5G"
      NetworkUtils.NetworkType.NETWORK_4G -> "4G"
      NetworkUtils.NetworkType.NETWORK_3G -> "3G"
      NetworkUtils.NetworkType.NETWORK_2G -> "2G"
      NetworkUtils.NetworkType.NETWORK_NO -> "NONE"
      else -> "UNKNOWN"
    }
  }
  override fun provideProperties(): Map<String, Any> {
    return mapOf("networkType" to getNetworkType())
  }
}
