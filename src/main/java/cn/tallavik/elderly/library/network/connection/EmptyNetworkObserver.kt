/*
 * Fallback observer that always reports online and releases nothing on shutdown.
 */
package cn.tallavik.elderly.library.network.connection

/**
 * 空置的网络信息观察者
 */
internal class EmptyNetworkObserver : NetworkObserver {

    override fun isOnline(): Boolean = true

    override fun shutdown() = Unit
}
