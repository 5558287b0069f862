/*
 * The concrete BaseUIConfig used by the click listener. A null auth helper throws
 * NullPointerException at construction, and TAG labels the listener's log lines.
 */
package cn.tallavik.elderly.android.mobile.auth

import cn.tallavik.elderly.android.mobile.model.AppConfigModel
import cn.tallavik.elderly.android.mobile.ui.login.LoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * 自定义 - View
 */
class CustomViewConfig(
    mActivity: LoginActivity,
    val configViewModel: AppConfigModel,
    mAuthHelper: PhoneNumberAuthHelper?
) : BaseUIConfig(mActivity, mAuthHelper!!) {
    val TAG = "CustomViewConfig"
}
