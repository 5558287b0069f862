/*
 * Wraps two backend calls for a view model: a QR scan POST whose outcome goes to a caller-supplied
 * callback, and a license-list GET whose outcome is published into licenseLiveData, which
 * getLicenseInfo then reads. Both parse the response body with Gson into ResultData, route it by
 * its code to the ok or fail handler of an ApiDSL, and then report the code to
 * Api.apiInternalListener. Transport failures become a synthetic result with code -1.
 * getLicenseInfo reflects server data only after getLicenseList has delivered a list; until then
 * it builds defaults from the enum.
 */
package cn.tallavik.elderly.android.mobile.model

import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.bean.LicenseInfo
import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.data.model.enums.AgreementType
import cn.tallavik.elderly.library.data.model.enums.QRCodeType
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import java.io.Reader

/**
 * 配置相关
 */
class AppConfigModel : BaseViewModel() {

    /**
     * Holds the latest license result; on any failure the fail handler stores an empty list rather
     * than null data.
     */
    val licenseLiveData = MutableLiveData<ResultData<LicenseInfoList>>()

    /**
     * Named list type used as the data payload of ResultData for the license endpoint.
     */
    class LicenseInfoList : ArrayList<LicenseInfo>()

    /**
     * The same callback receives both success and failure results, so callers must inspect the
     * result's code to tell them apart.
     */
    fun scanQRCode(
        url: String,
        data: String? = null,
        type: QRCodeType? = null,
        function: ((result: ResultData<ScanQRCodeResult>) -> Unit)
    ) {
        val paramMap = mutableMapOf<String, Any?>()
        paramMap["qrcode"] = url
        paramMap["currentDeviceUid"] = UserDataManager.getCurrentDeviceId()
        // Optional fields are added only when non-null, so absent values never appear in the JSON
        // body.
        data?.run { paramMap["data"] = data }
        type?.run { paramMap["type"] = type.type }
        // ok and fail both point at function, which is why every routed result reaches the caller.
        val dsl = ApiDSL<ScanQRCodeResult>().apply { ok(function);fail(function) }
        val request = Api.genBaseUrl("qr/scan", null).httpPost()
            .header(Api.generateHeader())
        val json = Api.gson.toJson(paramMap, object : TypeToken<Map<String, Any>>() {}.type)
        Fuel.trace { "serialized $json" }
        // A separate plain Gson instance parses the response, while Api.gson builds the request
        // body and the log output.
        val gson = Gson()
        request.body(json)
            .response(object : ResponseDeserializable<ResultData<ScanQRCodeResult>> {
                override fun deserialize(reader: Reader): ResultData<ScanQRCodeResult>? =
                    gson.fromJson(reader, object : TypeToken<ResultData<ScanQRCodeResult>>() {}.type)
            }) { req, _, result ->
                S.log("request Url = ${req.url}")
                when (result) {
                    is Result.Success -> {
                        val value = result.value
                        S.log("request OK = ${Api.gson.toJson(value)}")
                        // Any code other than success or the two auth codes falls to fail, so the
                        // caller still gets the full ResultData with msg and desc.
                        when (value.code) {
                            NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(value)
                            // 这两类错误码同时通过 EventBus 广播
                            NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> {
                                // For auth-expired codes the caller is told first, then EventBus
                                // subscribers receive the same ResultData object.
                                dsl.fail?.invoke(value)
                                EventBus.getDefault().post(value)
                            }
                            else -> dsl.fail?.invoke(value)
                        }
                        // Runs after routing for every parsed response, whatever its code.
                        Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                    }
                    is Result.Failure -> {
                        val error = result.error
                        // A transport-level failure yields code -1 and null data; the Chinese desc
                        // asks the user to check the network.
                        val failData = ResultData<ScanQRCodeResult>(-1, "request failure", "请求异常，请检查网络设置", null)
                        dsl.fail?.invoke(failData)
                        S.log("request Error = ${Api.gson.toJson(error)}")
                        Api.apiInternalListener?.invoke(failData.code, failData.msg, failData.desc)
                    }
                }
            }
    }

    /**
     * 根据协议类型[licenseType]返回协议详情
     */
    fun getLicenseInfo(licenseType: AgreementType): LicenseInfo = (licenseLiveData.value?.data?.find {
        // Returns the first server entry whose type matches. If nothing is loaded or there is no
        // match, it falls back to a LicenseInfo built from the enum's ordinal, a fixed title,
        // typeName and url.
        it.type == licenseType
    } ?: LicenseInfo(
        licenseType.ordinal,
        "关爱屏",
        licenseType.typeName,
        licenseType.url,
        licenseType
    ))

    /**
     * 获取用户协议列表
     */
    fun getLicenseList() {
        val dsl = ApiDSL<LicenseInfoList>().apply {
            ok {
                it?.data?.forEach { item -> S.log("LICENSES = ${item.title} / ${item.url}") }
                // Stores the whole result even if its data is null, so readers must handle null
                // data.
                licenseLiveData.value = it
            }
            // Keeps the server's msg and desc but replaces the code with -1 and the data with an
            // empty list.
            fail { licenseLiveData.value = ResultData(-1, it.msg, it.desc, LicenseInfoList()) }
        }
        val gson = Gson()
        // GET with an empty parameter list; only the common headers are sent.
        Api.genBaseUrl("system/license", null).httpGet(arrayListOf<Pair<String, Any?>>())
            .header(Api.generateHeader())
            .response(object : ResponseDeserializable<ResultData<LicenseInfoList>> {
                override fun deserialize(reader: Reader): ResultData<LicenseInfoList>? =
                    gson.fromJson(reader, object : TypeToken<ResultData<LicenseInfoList>>() {}.type)
            }) { req, _, result ->
                S.log("request Url = ${req.url}")
                when (result) {
                    is Result.Success -> {
                        val value = result.value
                        S.log("request OK = ${Api.gson.toJson(value)}")
                        // Unlike scanQRCode, the auth-expired codes skip both ok and fail here, so
                        // licenseLiveData keeps its previous value and only EventBus is notified.
                        when (value.code) {
                            NetworkConstants.API_RESPONSE_SUCCESS_CODE -> dsl.ok?.invoke(value)
                            // 这两类错误码只通过 EventBus 广播
                            NetworkConstants.API_AUTH_EXPIRED_CODE, NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE -> EventBus.getDefault().post(value)
                            else -> dsl.fail?.invoke(value)
                        }
                        Api.apiInternalListener?.invoke(value.code, value.msg, value.desc)
                    }
                    is Result.Failure -> {
                        val error = result.error
                        // Its null data never reaches licenseLiveData, because the fail handler
                        // substitutes an empty LicenseInfoList.
                        val failData = ResultData<LicenseInfoList>(-1, "request failure", "请求异常，请检查网络设置", null)
                        dsl.fail?.invoke(failData)
                        S.log("request Error = ${Api.gson.toJson(error)}")
                        Api.apiInternalListener?.invoke(failData.code, failData.msg, failData.desc)
                    }
                }
            }
    }

}
