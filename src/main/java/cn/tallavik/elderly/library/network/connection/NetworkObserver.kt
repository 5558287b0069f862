package cn.tallavik.elderly.library.network.connection

import androidx.annotation.MainThread

/**
 * 网络信息观察者
 */
interface NetworkObserver {

    /**
     * 当前是否联网
     */
    fun isOnline(): Boolean

    /**
     * 释放网络观察者
     */
    fun shutdown()

    /**
     * 监听者
     */
    fun interface Listener {

        /**
         * 联网状态发生变化
         * @param connected true-联网 false-未联网
         */
        @MainThread
        fun onConnectivityChange(connected: Boolean)
    }
}
