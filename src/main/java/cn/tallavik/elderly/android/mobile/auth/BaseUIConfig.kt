/*
 * Base for login auth-page setups. It holds the login activity, the auth helper and the
 * application context, and converts the screen size to dp once when the object is built.
 */
package cn.tallavik.elderly.android.mobile.auth

import android.content.Context
import cn.tallavik.elderly.android.mobile.ui.login.AccelerateLoginPageListener
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * @description 登录模块相关配置
 */
abstract class BaseUIConfig(
    val mActivity: LoginActivity,
    val mAuthHelper: PhoneNumberAuthHelper
) {
    /**
     * 上下文对象
     */
    val mContext: Context = mActivity.applicationContext

    /**
     * Initializers run in order, so mContext must be declared before these two uses of it.
     */
    val mScreenWidthDp = px2dp(ScreenUtil.getScreenSize(mContext).width.toFloat())

    val mScreenHeightDp = px2dp(ScreenUtil.getScreenSize(mContext).height.toFloat())

    var mOnAuthPageChanged: AccelerateLoginPageListener? = null

    /**
     * Rounds to the nearest dp: 1081px at density 3.0 gives 360.33 + 0.5, which truncates to 360.
     * If reading the density throws, the px value is just truncated.
     */
    fun px2dp(pxValue: Float): Int {
        return try {
            val scale: Float = mContext.resources.displayMetrics.density
            (pxValue / scale + 0.5f).toInt()
        } catch (e: Exception) {
            pxValue.toInt()
        }
    }

    interface OnAuthPageChanged

    companion object
}
