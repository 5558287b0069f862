package cn.tallavik.elderly.library.network.config

/**
 * 网络链接变量
 */
object NetworkConstants {
    // 网络连接超时时间 10秒
    const val TIME_OUT: Int = 10000

    // 网络读取超时时间 10秒
    const val READ_TIME_OUT: Int = 10000

    // 请求返回的成功码
    const val API_RESPONSE_SUCCESS_CODE = 100001

    // 企业用户无权限
    const val API_COMPANY_PERMISSION_ERROR_CODE = 400001

    // 返回的授权过期码
    const val API_AUTH_EXPIRED_CODE = 200003

    // 返回的授权Token过期码
    const val API_AUTH_TOKEN_EXPIRED_CODE = 200010

    // 返回的绑定设备没有勾选隐私协议
    const val API_BIND_DEVICE_AGREE_PRIVACY_CODE = 219999

    // 返回的会议密码错误
    const val API_MEETING_PASSWORD_ERROR_CODE = 300002

    // 返回的未注册管理员用户
    const val API_ERROR_UNREGISTERED_ADMIN_USER_CODE = 200101
}
