/*
 * Asks the backend whether a newer build of this app exists and, in the activity-driven variant,
 * passes a positive answer to an update downloader that shows a dialog and fetches the APK. Both
 * public checkAppUpgrade overloads only fill an ApiDSL with ok and fail callbacks, then hand it to
 * the private overload. That overload POSTs a JSON body and routes the decoded ResultData by its
 * code. getCurrentVersion builds a similar request but uses the separate deserializer and
 * result-handler classes. The only shared state is downloadManager, which holds the most recently
 * started downloader.
 */
package cn.tallavik.elderly.library.upgrade.manager

import android.app.Activity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.PlatformType
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.upgrade.R
import cn.tallavik.elderly.library.upgrade.data.UpgradeInfo
import com.azhon.appupdate.manager.DownloadManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import org.greenrobot.eventbus.EventBus

object AppVersionManager {

    /**
     * The latest upgrade download; a later check releases it before setting up a new one.
     */
    var downloadManager: DownloadManager? = null

    /**
     * On a success code with non-null data, builds and starts a downloader; a success whose data
     * is null does nothing. A failure shows a toast only when alertError is true and the response
     * carries a desc. The network-failure fallback always carries one.
     */
    @JvmStatic
    fun checkAppUpgrade(activity: Activity, platformType: PlatformType, appCode: Int, alertError: Boolean) {
        val dsl = ApiDSL<UpgradeInfo>()
        dsl.ok {
            it.data?.let { rsp ->
                // Any earlier manager is released before the new one replaces it.
                downloadManager?.release()
                val manager = DownloadManager.Builder(activity).run {
                    apkUrl(rsp.url)
                    apkName("twh_elderly_android_app.apk")
                    smallIcon(R.mipmap.icon_app_launcher)
                    apkVersionCode(rsp.appCode)
                    apkVersionName(rsp.appVersion)
                    // fileSize is shown through formatFileSize, which uses 1024-based units.
                    apkSize(formatFileSize(rsp.fileSize))
                    apkDescription(rsp.changeLog)
                    enableLog(true)
                    jumpInstallPage(true)
                    showNotification(true)
                    // getColor is given a null theme, so the plain resource colour is used.
                    dialogButtonColor(activity.resources.getColor(R.color.common_theme_color, null))
                    dialogProgressBarColor(activity.resources.getColor(R.color.common_theme_color, null))
                    dialogImage(R.drawable.app_update_dialog_top)
                    // Only forceUpdate == 1 forces the upgrade.
                    forcedUpgrade(rsp.forceUpdate == 1)
                    build()
                }
                // Stored before download() so that the next check can release this instance.
                downloadManager = manager
                manager.download()
            }
        }
        dsl.fail {
            if (alertError) {
                it.desc?.let { error -> S.toastError(activity, error) }
            }
        }
        checkAppUpgrade(activity, platformType, appCode, dsl)
    }

    /**
     * Reports the server's answer (null when there is none or the request failed).
     */
    @JvmStatic
    fun checkAppUpgrade(activity: Activity, platformType: PlatformType, appCode: Int, onQueryUpgradeSuccess: (UpgradeInfo?) -> Unit) {
        val dsl = ApiDSL<UpgradeInfo>()
        dsl.ok { onQueryUpgradeSuccess(it.data) }
        // The callback receives whatever data the failing response carries; for a network failure
        // that data is null.
        dsl.fail { onQueryUpgradeSuccess(it.data) }
        checkAppUpgrade(activity, platformType, appCode, dsl)
    }

    /**
     * Shared request path: it sends the package name, the tenant id from UserDataManager, a fixed
     * appType, the platform value and the caller's appCode.
     */
    private fun checkAppUpgrade(activity: Activity, platformType: PlatformType, appCode: Int, dsl: ApiDSL<UpgradeInfo>) {
        val map = mutableMapOf<String, Any>().apply {
            put("appPackage", activity.packageName)
            put("tenantId", UserDataManager.getClientId())
            put("appType", "TwhElderly")
            put("platformType", platformType.platformType)
            put("appCode", appCode)
        }
        // The explicit Map type token makes Api.gson serialize the map as plain key-value JSON.
        val body = Api.gson.toJson(map, object : TypeToken<Map<String, Any>>() {}.type)
        // Hands Fuel's trace a function that yields the serialized body.
        Fuel.trace(AppVersionSerializedLog(body))
        // Responses are decoded with this fresh Gson, while Api.gson is used only for serializing
        // and logging.
        val gson = Gson()
        // Fuel calls the trailing lambda with the request and the decoded result once the call
        // completes.
        Api.genBaseUrl("/appVersion/checkUpdate", "https://api.example/saas").httpPost()
            .header(Api.generateHeader())
            .jsonBody(body)
            .response(object : ResponseDeserializable<ResultData<UpgradeInfo>> {
                override fun deserialize(reader: Reader): ResultData<UpgradeInfo>? {
                    return gson.fromJson(reader, object : TypeToken<ResultData<UpgradeInfo>>() {}.type)
                }
            }) { request, _, result ->
                S.debug { "request Url = ${request.url}" }
                when (result) {
                    is Result.Success -> {
                        val value = result.value
                        S.debug { "request OK = ${Api.gson.toJson(value)}" }
                        // Only the success code reaches dsl.ok; every other code reaches dsl.fail.
                        when (value.code) {
                            NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {
                                dsl.ok?.invoke(value)
                            }
                            // Auth-expired responses go to fail first and are then posted on the
                            // default EventBus, where any subscriber for ResultData receives them.
                            NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                dsl.fail?.invoke(value)
                                EventBus.getDefault().post(value)
                            }
                            else -> {
                                dsl.fail?.invoke(value)
                            }
                        }
                        // Runs for every decoded response, success included, after the dsl
                        // callback.
                        Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                    }
                    is Result.Failure -> {
                        val error = result.error
                        // A Fuel failure, including one raised while decoding, becomes code -1
                        // with a fixed msg, a user-facing desc and null data.
                        val errorResult = ResultData<UpgradeInfo>(
                            -1, "request failure", "请求异常，请检查网络设置", null
                        )
                        dsl.fail?.invoke(errorResult)
                        S.debug { "request Error = ${Api.gson.toJson(error)}" }
                        Api.apiInternalListener?.invoke(errorResult.code, errorResult.msg, errorResult.desc)
                    }
                }
            }
    }

    /**
     * 查询设备当前安装的版本 (POST appVersion/currentVersion, a path chosen in the style of
     * checkUpdate); reports the version, or null when it is unknown or the request failed.
     */
    @JvmStatic
    fun getCurrentVersion(activity: Activity, deviceId: String, platformType: PlatformType, onQueryUpgradeSuccess: (UpgradeInfo?) -> Unit) {
        val dsl = ApiDSL<UpgradeInfo>()
        dsl.ok { onQueryUpgradeSuccess(it.data) }
        dsl.fail { onQueryUpgradeSuccess(it.data) }
        // Unlike the upgrade check, the body carries currentDeviceUid and no appCode.
        val map = mutableMapOf<String, Any>(
            "appPackage" to activity.packageName,
            "tenantId" to UserDataManager.getClientId(),
            "appType" to "TwhElderly",
            "platformType" to platformType.platformType,
            "currentDeviceUid" to deviceId
        )
        // CurrentVersionTypeToken captures the same Map<String, Any> type used inline above.
        val body = Api.gson.toJson(map, CurrentVersionTypeToken().type)
        Fuel.trace(CurrentVersionSerializedLog(body))
        Api.genBaseUrl("/appVersion/currentVersion", "https://api.example/saas").httpPost()
            .header(Api.generateHeader())
            .jsonBody(body)
            .response(CurrentVersionDeserializer(Gson()), CurrentVersionResultHandler(dsl))
    }

    /** File size as text with a binary unit, e.g. 12939428 -> "12.34 MB"; zero or less is "0 B". */
    private fun formatFileSize(fileSize: Long): String {
        if (fileSize <= 0L) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val size = fileSize.toDouble()
        // Floor of log base 1024: 1536 gives 0.18, so index 1 and "1.50 KB"; 1023 gives index 0
        // and "1023.00 B".
        val unitIndex = (log10(size) / log10(1024.0)).toInt()
        // The default locale decides the decimal separator, so some locales show "1,50 KB".
        return String.format(Locale.getDefault(), "%.2f %s", size / 1024.0.pow(unitIndex), units[unitIndex])
    }
}
