/*
 * Wraps a plain lambda as a class and forwards each login result to it unchanged.
 */
package cn.tallavik.elderly.library.im

/**
 * IMKit.login 的登录结果回调
 */
class IMKitCallback(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) = callback(isSuccess)
}
