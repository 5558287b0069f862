package cn.tallavik.elderly.library.network.config

/**
 * 网络请求配置
 */
object NetWorkConfig {
    // 默认域名地址
    const val API_BASE_URL = "https://api.service.example"

    // 获取APP的BaseUrl
    const val API_APP_URL = "${API_BASE_URL}/app"

    // 获取SASS的BaseUrl
    const val API_SASS_BASE_URL = "${API_BASE_URL}/saas"

    // 获取授权的BaseUrl
    const val API_AUTH_URL = "${API_BASE_URL}/auth"

    // 获取设备授权的BaseUrl
    const val API_DEVICE_AUTH_URL = "${API_BASE_URL}/device/auth"

    // 获取IoT的BaseUrl
    const val API_IOT_DA_URL = "${API_BASE_URL}/iotda"

    // 获取会议的BaseUrl
    const val API_MEETING_URL = "${API_BASE_URL}/control"

    // 获取OAuth的BaseUrl
    const val API_OAUTH_URL = "${API_BASE_URL}/api/"
}
