/*
 * Registers a callback for networks with internet capability as soon as it is constructed. Each
 * available or lost event becomes one online flag for the listener, found by scanning all
 * networks. isOnline runs the same scan on demand, and shutdown unregisters the callback.
 */
package cn.tallavik.elderly.library.network.connection

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest

/**
 * 实时网络信息观察者
 *
 * @param connectivityManager 当前上下文的网络信息管理者
 * @param listener 状态变化时的监听器
 */
@SuppressLint("MissingPermission")
internal class RealNetworkObserver(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkObserver.Listener,
) : NetworkObserver {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = onConnectivityChange(network, true)
        override fun onLost(network: Network) = onConnectivityChange(network, false)
    }

    init {
        val networkRequest = NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET).build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * 网络变化回调
     */
    private fun onConnectivityChange(network: Network, connected: Boolean) {
        // The event's network counts by the event's flag rather than by its queried capabilities,
        // while other networks are checked normally, so losing one of two connected networks still
        // reports true.
        val isOnline = connectivityManager.allNetworks.any {
            if (it == network) connected else isOnline(it)
        }
        listener.onConnectivityChange(isOnline)
    }

    override fun isOnline() = connectivityManager.allNetworks.any { isOnline(it) }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * 网络是否联通
     */
    private fun isOnline(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities count as offline.
        return capabilities != null && capabilities.hasCapability(NET_CAPABILITY_INTERNET)
    }
}
