/*
 * Backs the user's own profile screen. Each method builds an ApiDSL or UploadDsl, attaches ok and
 * fail callbacks, then sends a Fuel request whose response handler is given that dsl. Results come
 * back through the LiveData fields, which the UI observes, or through the errorTip inherited from
 * BaseViewModel. userInfoLiveData starts from the copy cached in UserDataManager and is later
 * rewritten by UserInfoUpdateCallback after an avatar or nickname change. On success, logout and
 * deregistration also clear stored user data and log out of IMKit inside AccountStateCallback.
 */
package cn.tallavik.elderly.android.mobile.ui.mine

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.SingleLiveData
import cn.tallavik.elderly.library.data.model.bean.GeneralConfigItem
import cn.tallavik.elderly.library.data.model.bean.UserInfo
import cn.tallavik.elderly.library.data.model.enums.SendSmsType
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.UploadDsl
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.fuel.httpUpload
import com.google.gson.Gson
import java.io.File

class UserViewModel : BaseViewModel() {

    val userInfoLiveData = MutableLiveData<UserInfo?>()

    /**
     * Set by AccountStateCallback ids 2 and 3 to report the outcome of a token refresh.
     */
    val tokenLiveData = SingleLiveData<Boolean>()

    /**
     * True after a successful logout (id 4, the callback's else branch), false when logout fails.
     */
    val logoutLiveData = SingleLiveData<Boolean>() //退出登录监听

    val deregisterAccountLiveData = SingleLiveData<Boolean>() //注销账号

    val generalConfigLiveData = MutableLiveData<GeneralConfigItem>() //通话默认设置

    init {
        MutableLiveData(0)
        SingleLiveData<Boolean>()
        // Seeds the screen with the locally cached user, so observers see a value before any
        // request returns.
        userInfoLiveData.value = UserDataManager.getUserInfo()
    }


    /**
     * 退出登录：成功/失败都由 logoutLiveData 通知
     */
    fun logout() {
        val dsl = ApiDSL<Any>()
        // Id 4 falls into AccountStateCallback's else branch, which posts true and clears local
        // user data. On failure, id 1 only posts false, so stored data stays.
        dsl.ok(AccountStateCallback(this, 4))
        dsl.fail(AccountStateCallback(this, 1))
        Api.genBaseUrl("user/logout", null).httpPost().header(Api.generateHeader())
            .body(Api.gson.toJson(mapOf<String, Any>(), LogoutMapType().type))
            .response(LogoutDeserializer(Gson()), LogoutResponseHandler(dsl))
    }

    /**
     * 上传并修改头像
     */
    fun modifyAvatar(context: Context, path: String) {
        val dsl = UploadDsl<Any>()
        dsl.ok(UserInfoUpdateCallback(context, this, 0))
        // ResultToastCallback id 1 takes its else branch and shows the server's desc as an error
        // toast when it is present.
        dsl.fail(ResultToastCallback(context, 1))
        // Upload progress is received but ignored.
        dsl.progress(NoOpFloatCallback(0))
        Api.genBaseUrl("user/avatar", null).httpUpload(arrayListOf())
            .add(FileDataPart(File(path), name = "file"))
            .header(Api.generateHeader(Api.CONTENT_TYPE_FORM_DATA))
            .requestProgress(AvatarProgressHandler(dsl))
            .responseProgress(AvatarResponseProgress)
            .response(ModifyAvatarUploadDeserializer(Gson()), AvatarResponseHandler(dsl))
    }

    /**
     * 修改昵称
     */
    fun modifyUserName(context: Context, nickname: String) {
        val dsl = ApiDSL<Any>()
        dsl.ok(UserInfoUpdateCallback(context, this, 1))
        dsl.fail(ResultToastCallback(context, 1))
        Api.genBaseUrl("user/nickname", null).httpPut().header(Api.generateHeader())
            .body(Api.gson.toJson(mapOf<String, Any>("nickname" to nickname), ModifyUserNamePutTypeToken().type))
            .response(ModifyUserNamePutDeserializer(Gson()), ModifyUserNamePutListener(dsl))
    }

    /**
     * 是否可以注销账号：回调 (可以注销, 不可注销时的提示)
     */
    fun checkDeregisterAccount(context: Context, callback: (Pair<Boolean, String>) -> Unit) {
        val dsl = ApiDSL<Any>()
        dsl.ok { UserViewModelLambda5(0, callback).invoke(it) }
        // The hint falls back from desc to msg to an empty string, so a failure with desc null and
        // msg "busy" yields (false, "busy").
        dsl.fail { callback(Pair(false, it.desc ?: it.msg ?: "")) }
        Api.genBaseUrl("user/unregister/check", null).httpGet(emptyList()).header(Api.generateHeader())
            .response(UserViewModelCheckDeregisterAccountGetDefault2(Gson()), UserViewModelCheckDeregisterAccountGetDefault1(dsl))
    }

    /**
     * 注销账号（短信验证码校验）
     */
    fun deregisterAccount(activity: Activity, code: String, smsId: String?, type: SendSmsType) {
        // unregisterUid comes from the cached user and is null if no user is stored. smsId may
        // also be null, hence the nullable value type.
        val params = mutableMapOf<String, Any?>(
            "userType" to UserType.USER_MOBILE,
            "unregisterUid" to UserDataManager.getUserInfo()?.userId,
            "code" to code,
            "smsId" to smsId,
            "type" to type.type
        )
        val dsl = ApiDSL<Any>()
        // Id 0 posts deregisterAccountLiveData true, then clears stored user data and logs out of
        // IMKit.
        dsl.ok(AccountStateCallback(this, 0))
        dsl.fail(ResultToastCallback(activity, 1))
        Api.genBaseUrl("user/unregister", null).httpPost().header(Api.generateHeader())
            .body(Api.gson.toJson(params, UserViewModelDeregisterAccountPostDefault1().type))
            .response(DeregisterAccountDeserializer(Gson()), UserViewModelDeregisterAccountPostDefault3(dsl))
    }

    /**
     * 读取通话默认设置（麦克风、摄像头），保存到本地
     */
    fun fetchGeneralConfig() {
        val dsl = ApiDSL<Any?>()
        // Null data does nothing. Otherwise the config is saved under key_user_call_setting_info
        // before it is published.
        dsl.ok { (it.data as GeneralConfigItem?)?.let { UserDataManager.getMmkv().encode("key_user_call_setting_info", it); generalConfigLiveData.value = it } }
        // Failures reach the UI as the server desc through errorTip.
        dsl.fail { errorTip.value = it.desc }
        Api.genBaseUrl("user/config", null).httpGet(emptyList()).header(Api.generateHeader())
            .response(GeneralConfigDeserializer(), GeneralConfigResponseHandler(dsl))
    }

    /**
     * 修改通话默认设置，成功后保存到本地
     */
    fun updateGeneralConfig(microphone: Boolean, camera: Boolean) {
        val dsl = ApiDSL<Any?>()
        // Unlike fetchGeneralConfig, success only updates the stored copy, and
        // generalConfigLiveData keeps its old value.
        dsl.ok { (it.data as GeneralConfigItem?)?.let { UserDataManager.getMmkv().encode("key_user_call_setting_info", it) } }
        dsl.fail { errorTip.value = it.desc }
        Api.genBaseUrl("user/config", null).httpPost().header(Api.generateHeader())
            .body(Api.gson.toJson(mapOf<String, Any>("microphone" to microphone, "camera" to camera), UpdateGeneralConfigPostTypeToken().type))
            .response(UpdateGeneralConfigPostDeserializer(), UpdateGeneralConfigPostListener(dsl))
    }
}
