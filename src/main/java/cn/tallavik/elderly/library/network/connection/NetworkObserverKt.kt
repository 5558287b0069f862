/*
 * Factory that picks a live callback-based observer when the connectivity service exists and the
 * network-state permission is granted, and otherwise an always-online fallback.
 */
@file:JvmName("NetworkObserverKt")

package cn.tallavik.elderly.library.network.connection

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager

import androidx.core.content.ContextCompat

/**
 * 网络工厂方法
 *
 * @param context 全局只用传入application
 * @param listener 状态变化时的监听器
 */
fun NetworkObserver(
    context: Context,
    listener: NetworkObserver.Listener
): NetworkObserver {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    if (connectivityManager != null && ContextCompat.checkSelfPermission(context, ACCESS_NETWORK_STATE) == PERMISSION_GRANTED) {
        // If registering the callback throws, the exception is swallowed and the fallback observer
        // is returned instead.
        try {
            return RealNetworkObserver(connectivityManager, listener)
        } catch (_: Exception) {
            // 注册失败时使用空置观察者
        }
    }
    return EmptyNetworkObserver()
}
