package cn.tallavik.elderly.library.upgrade.manager

import android.app.Activity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.PlatformType
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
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
import org.greenrobot.eventbus.EventBus

/**
 * Process-wide singleton, so the download manager below persists across calls from different
 * activities.
 */
object AppVersionManager {

    /**
     * Non-null once an upgrade download has been set up. While it stays set, later checks will not
     * start a second download.
     */
    var downloadManager: DownloadManager? = null

    @JvmStatic
    fun checkAppUpgrade(activity: Activity, platformType: PlatformType, appCode: Int, alertError: Boolean) {
        val map = mutableMapOf<String, Any>().apply {
            put("appPackage", activity.packageName)
            put("tenantId", UserDataManager.getClientId())
            put("appType", "TwhElderly")
            put("platformType", platformType.platformType)
            put("appCode", appCode)
        }
        val dsl = ApiDSL<ResultData<UpgradeInfo>>()
        dsl.ok {
            it.data?.let { data ->
                if (downloadManager == null && data.isNeedUpgrade()) {
                    downloadManager = DownloadManager.getInstance(activity)
                    downloadManager?.apply {
                        apkUrl = data.downloadUrl
                        apkName = data.file
                        apkDescription = ""
                        apkVersionCode = data.packageCode
                        apkVersionName = data.packageName
                        apkSize = data.fileSize
                        apkMD5 = data.md5
                    }?.download()
                }
            }
        }
        // Failures stay silent unless alertError is true, and also when the reply carries no desc.
        dsl.fail {
            if (alertError) {
                it.desc?.let { error -> S.toastError(activity, error) }
            }
        }
        // The explicit Map type makes Gson serialize by the declared map type rather than the
        // runtime class.
        val body = Api.gson.toJson(map, object : TypeToken<Map<String, Any>>() {}.type)
        // Hands Fuel.trace a message that is built lazily from the serialized body.
        Fuel.trace(AppVersionSerializedLog(body))
        val gson = Gson()
        Api.genBaeUrl("/appVersion/checkUpdate", "https://api.example/saas").httpPost()
            .header(Api.generateHeader())
            .jsonBody(body)
            .response(object : ResponseDeserializable<ResultData<UpgradeInfo>> {
                // The full generic type lets Gson build a real UpgradeInfo for data instead of a
                // generic map.
                override fun deserialize(reader: Reader): ResultData<UpgradeInfo>? {
                    return gson.fromJson(reader, object : TypeToken<ResultData<UpgradeInfo>>() {}.type)
                }
            }) { request, _, result ->
                S.debug { "request Url = ${request.url}" }
                when (result) {
                    is Result.Success -> {
                        val value = result.value
                        S.debug { "request OK = ${Api.gson.toJson(value)}" }
                        when (value.code) {
                            // 100001 is the only code routed to ok; every other code goes to fail.
                            100001 -> {
                                dsl.ok?.invoke(value)
                            }
                            // These two codes run fail first, then are also posted on EventBus so
                            // subscribers elsewhere can react.
                            200003, 200010 -> {
                                dsl.fail?.invoke(value)
                                EventBus.getDefault().post(value)
                            }
                            else -> {
                                dsl.fail?.invoke(value)
                            }
                        }
                        // The listener sees every server reply, success included, after the ok or
                        // fail handler has run.
                        Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                    }
                    is Result.Failure -> {
                        val error = result.error
                        // A transport failure is turned into code -1 with null data, so fail
                        // handlers receive the same type as server errors.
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
}
