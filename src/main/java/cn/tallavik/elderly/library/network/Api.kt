/*
 * Builds and sends HTTP requests to a backend through Fuel, decoding each JSON response as
 * ResultData of the caller's type. Each typed request method first runs the caller's DSL block to
 * collect callbacks, then resolves the URL with genBaseUrl, attaches headers from generateHeader,
 * sets timeouts and hands the asynchronous response to a per-verb handler. The base URL, platform,
 * authPolicy flag and listener are mutable object state read when each request is built, so
 * initialize and setAuthPolicy must run before the first request they should affect. Downloads
 * stream straight into a local file and report through DownloadDsl callbacks.
 */
package cn.tallavik.elderly.library.network

import android.app.Application
import android.os.Build
import androidx.annotation.Keep
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.PlatformType
import cn.tallavik.elderly.library.network.model.NetWorkParams
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.network.utils.DigestUtil
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.AppInternalInformation
import cn.tallavik.elderly.library.toolkit.utils.GsonUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.interceptors.LogRequestInterceptor
import com.github.kittinunf.fuel.core.interceptors.LogResponseInterceptor
import com.github.kittinunf.fuel.gson.responseObject
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream

@Keep
object Api {


    /**
     * A non-null base replaces the configured baseUrl, and path is appended with no separator, so
     * the prefix must end with a slash. If the system property is set, only the scheme and host
     * are swapped out and the rest of the path is kept. The property's trailing slashes are
     * trimmed so the kept path, which starts with a slash, is not doubled.
     */
    fun genBaseUrl(path: String, base: String? = null): String = (base?.let { "$it$path" } ?: "${netWorkParams.baseUrl}$path").let { url -> System.getProperty("elderly.backend.url")?.let { url.replaceFirst(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url }

    const val CONTENT_TYPE_APPLICATION_JSON = "application/json"
    /**
     * The multipart boundary is fixed rather than generated per request.
     */
    const val CONTENT_TYPE_FORM_DATA = "multipart/form-data; boundary=custom-boundary"

    /**
     * Replaced only by initialize; until then requests use the ANDROID platform and this default
     * base.
     */
    private var netWorkParams = NetWorkParams(PlatformType.ANDROID, "https://backend.example/api/")
    internal var apiInternalListener: ((code: Int, message: String?, path: String?) -> Unit)? = null
    /**
     * When true, generateHeader adds the device id to the signed values and the headers.
     */
    private var authPolicy = false
    internal val gson = GsonUtils.GSON


    /**
     * Runs once, on first access to the object, and registers the loggers on the shared
     * FuelManager instance, so they apply to every Fuel request in the process.
     */
    init {
        // 请求与响应日志会带出请求头中的令牌，仅在调试包中启用
        if (BuildConfig.DEBUG) {
            FuelManager.instance.run {
                // 请求日志
                addRequestInterceptor(LogRequestInterceptor)
                // 响应日志
                addResponseInterceptor(LogResponseInterceptor)
            }
        }
    }


    fun setAuthPolicy(policy: Boolean) {
        authPolicy = policy
    }

    fun initialize(platformType: PlatformType, baseUrl: String = "https://backend.example/api/") {
        netWorkParams = NetWorkParams(platformType, baseUrl)
    }

    /**
     * The Application receiver is not used; this sets the same listener as setApiInternalListener
     * and replaces any earlier one.
     */
    fun Application.registerApiListener(listener: ((code: Int, message: String?, path: String?) -> Unit)) {
        apiInternalListener = listener

    }

    fun setApiInternalListener(listener: ((code: Int, message: String?, path: String?) -> Unit)?) {
        apiInternalListener = listener
    }

    fun getApiInternalListener(): ((code: Int, message: String?, path: String?) -> Unit)? {
        return apiInternalListener
    }

    fun getGson(): Gson {
        return gson
    }

    //region 基础请求
    /**
     * 发送 get 请求
     */
    inline fun <reified T : Any> get(
        path: String, parameters: List<Pair<String, Any?>> = arrayListOf(), base: String? = null, callback: ApiDSL<T>.() -> Unit
    ) {

        // The DSL block runs synchronously here, so all callbacks are registered before the
        // request is sent.
        val api = ApiDSL<T>().also {
            callback(it)
        }

        val urlPath = genBaseUrl(path, base)

        // For GET, Fuel encodes parameters into the query string. Both timeouts are 60 * 1000 =
        // 60000 ms.
        urlPath.httpGet(parameters).header(generateHeader())
            .timeout(60 * 1000)
            .timeoutRead(60 * 1000)
            .responseObject<ResultData<T>>(ApiGetCallback(api))
    }

    /**
     * 发送 Delete 请求
     */
    inline fun <reified T : Any> delete(
        path: String, parameters: List<Pair<String, Any?>> = arrayListOf(), base: String? = null, callback: ApiDSL<T>.() -> Unit
    ) {

        val api = ApiDSL<T>().also {
            callback(it)
        }

        val urlPath = genBaseUrl(path, base)

        // Fuel.request is used because this version has no httpDelete helper in the imports; the
        // parameters go into the query as with GET.
        Fuel.request(Method.DELETE, urlPath, parameters).header(generateHeader())
            .timeout(60 * 1000)
            .timeoutRead(60 * 1000)
            .responseObject<ResultData<T>>(ApiDeleteCallback(api))
    }

    /**
     * 发送 Post 请求
     */
    inline fun <reified T : Any> post(
        path: String, params: Map<String, Any?> = mutableMapOf(), base: String? = null, callback: ApiDSL<T>.() -> Unit
    ) {

        val api = ApiDSL<T>().also {
            callback(it)
        }

        val urlPath = genBaseUrl(path, base)

        // The whole params map is serialized to one JSON object; null values are dropped or kept
        // according to the shared Gson settings.
        urlPath.httpPost()
            .header(generateHeader())
            .jsonBody(getGson().toJson(params))
            .timeout(60 * 1000)
            .timeoutRead(60 * 1000)
            .responseObject<ResultData<T>>(PostResultHandler(api))
    }

    /**
     * 发送 Put 请求
     */
    inline fun <reified T : Any> put(
        path: String, params: Map<String, Any?> = mutableMapOf(), base: String? = null, callback: ApiDSL<T>.() -> Unit
    ) {

        val api = ApiDSL<T>().also {
            callback(it)
        }

        val urlPath = genBaseUrl(path, base)
        val body = getGson().toJson(params)


        urlPath.httpPut()
            .header(generateHeader())
            .jsonBody(body)
            .timeout(60 * 1000)
            .timeoutRead(60 * 1000)
            .responseObject<ResultData<T>>(PutResultHandler(api))

    }

    /**
     * Only the url and base of the Path entry are used to build the address; the body comes from
     * the params argument and is always sent as POST.
     */
    inline fun <reified T : Any> request(path: Path, params: Map<String, Any> = hashMapOf(), callback: ApiDSL<T>.() -> Unit) {

        val api = ApiDSL<T>().also {
            callback(it)
        }

        val url = genBaseUrl(path.url, path.base)


        url.httpPost()
            .header(generateHeader())
            .jsonBody(getGson().toJson(params))
            .timeout(60 * 1000)
            .timeoutRead(60 * 1000)
            .responseObject<ResultData<T>>(RequestResultHandler(api))
    }


    /**
     * 上传文件
     */
    inline fun <reified T : Any> upload(
        path: String, parameters: List<Pair<String, Any?>> = arrayListOf(), filePaths: Array<Pair<String, String>>, base: String? = "https://backend.example/api/", callback: UploadDsl<T>.() -> Unit
    ) {

        // Unlike the other methods, base defaults to a fixed address, so the configured baseUrl is
        // ignored unless the caller passes null.
        val uploadDsl = UploadDsl<T>().also(callback)

        val urlPath = genBaseUrl(path, base)
        val request = urlPath.httpUpload(parameters)

        filePaths.forEach {
            S.log("上传文件 ${it.second} ${it.first}")
            // In each pair, first is the local file path and second is the form field name.
            request.add(FileDataPart(File(it.first), name = it.second))
        }

        // Passing the form-data content type makes generateHeader override its JSON default.
        request.timeout(60 * 1000).header(generateHeader(CONTENT_TYPE_FORM_DATA)).timeoutRead(60 * 1000)
            .requestProgress { readBytes, totalBytes -> }
            .responseProgress { readBytes, totalBytes -> }
            .responseObject<ResultData<T>>(UploadResultHandler(uploadDsl))
    }


    /*下载文件*/
    fun download(url: String, path: String?, callback: DownloadDsl.() -> Unit) {

        // The output stream is opened before the request starts and is the sink Fuel copies the
        // response body into.
        val file = File(path)
        val outStream = FileOutputStream(file)

        val download = DownloadDsl().also(callback)

        // start fires synchronously, before the download is queued.
        download.start?.also {
            it(true)
        }

        Fuel.download(url).streamDestination { response, _ ->
            Pair(outStream, { response.body().toStream() })
        }.fileDestination { _, _ ->
            file
        }.responseProgress { readBytes, totalBytes ->
            download.progress?.also {
                // The third value is a percentage, for example 512 of 2048 bytes gives 512 / 2048
                // * 100 = 25.
                it(readBytes.toFloat(), totalBytes.toFloat(), readBytes.toFloat() / totalBytes.toFloat() * 100f)
            }
        }.response { _, _, result ->
            when (result) {
                is Result.Success -> {
                    val data = result.get()
                    S.log("Fuel Download Success = $data")
                    // On success ok receives the written file and then end(true); on failure fail
                    // gets a fixed message and then end(false).
                    download.ok?.also {
                        it(file)
                    }
                    download.end?.also {
                        it(true)
                    }
                }
                is Result.Failure -> {
                    val ex = result.getException()
                    S.log("Fuel Download ERROR = $ex")
                    download.fail?.also {
                        it("更新失败,文件下载错误")
                    }
                    download.end?.also {
                        it(false)
                    }
                }
            }
        }
    }


    fun test() {
        request<Login>(Path.LOGIN) {
            ok { }
            fail { }
        }

        request<Profile>(Path.PROFILE, mutableMapOf<String, Any>("uid" to "123")) {
            ok { }
        }
    }

    data class Profile(var abd: String)

    data class Login(var abd: String)

    /**
     * Both entries have an empty url, so genBaseUrl resolves them to the base URL itself.
     */
    enum class Path(val url: String, val params: MutableMap<String, Any> = hashMapOf(), val base: String? = null) {
        LOGIN("", hashMapOf()), PROFILE("", hashMapOf())
    }


    fun generateHeader(contentType: String? = CONTENT_TYPE_APPLICATION_JSON): Map<String, String> {
        val map = hashMapOf<String, Any>()
        // An absent token becomes an empty string, which then sends empty token and Authorization
        // headers.
        val localToken = UserDataManager.getMmkv().decodeString("key_user_token") ?: ""

        // 是否发送唯一id
        if (authPolicy) {
            map["deviceId"] = AppInternalInformation.getDeviceId()
        }
        map["appId"] = UserDataManager.getClientId()
        map["platform"] = netWorkParams.platform.platformType
        // The timestamp is read once so the signed value and the sent header match; every call
        // produces a new timestamp and therefore a new sign.
        map["timestamp"] = System.currentTimeMillis()

        //region 头部定义
        val header = hashMapOf<String, String>()
        // The signature covers only this map, appId, platform, timestamp and optionally deviceId,
        // not the headers added below.
        header["sign"] = DigestUtil.getRequestCheckSum(map, "sign")
        header["deviceName"] = Build.MODEL
        header["versionCode"] = BuildConfig.APP_VERSION_CODE.toString()
        header["versionName"] = "v1.0.0"
        header["uid"] = UserDataManager.getUserId()
        header["token"] = localToken
        header["clientId"] = netWorkParams.platform.platformType.toString()
        // With token "abc" this yields "Bearer abc"; with an empty token the header is the empty
        // string.
        header["Authorization"] = localToken.takeIf { it.isNotEmpty() }?.let {
            "Bearer " + localToken
        } ?: localToken
        //endregion

        header["Content-Type"] = contentType ?: CONTENT_TYPE_APPLICATION_JSON



        //region 请求参数构建
        map.forEach {
            // The signed values are sent as headers too, converted with toString, so the receiver
            // can recompute the sign; they are copied last and would override a same-named header
            // set above.
            header[it.key] = it.value.toString()
        }
        //endregion

        return header
    }

    /** Adds the headers of [generateHeader] to this request. */
    fun Request.withHeaders(): Request = header(generateHeader())

    private fun generateHeader(map: MutableMap<String, Any>): Map<String, Any> {
        map["appId"] = UserDataManager.getClientId()
        map["timestamp"] = System.currentTimeMillis()
        map["deviceId"] = AppInternalInformation.getDeviceId()
        map["deviceModel"] = AppInternalInformation.getDeviceModel()
        map["platform"] = netWorkParams.platform.platformType
        return hashMapOf()
    }

}
