package cn.tallavik.elderly.android.mobile.ui.login

import cn.tallavik.elderly.android.mobile.auth.BaseUIConfig

/**
 * Auth-page listener of the one-click login; the page's checkbox state goes to the activity's
 * LoginViewModel.
 */
class AccelerateLoginPageListener(val activity: LoginActivity) : BaseUIConfig.OnAuthPageChanged
