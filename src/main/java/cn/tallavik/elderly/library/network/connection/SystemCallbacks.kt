package cn.tallavik.elderly.library.network.connection

import android.content.Context

/**
 * 系统回调方法
 */
interface SystemCallbacks {
    /**
     * 是否联网
     */
    val isOnline: Boolean

    /**
     * 是否中止
     */
    val isShutdown: Boolean

    /**
     * 注册网络状态切换监听
     */
    fun register(context: Context)

    /**
     * 取消注册网络状态切换监听
     */
    fun shutdown()
}
