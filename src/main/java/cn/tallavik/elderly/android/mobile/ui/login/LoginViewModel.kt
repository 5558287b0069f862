/*
 * Handles phone login. sendVerifyCode requests an SMS code and keeps the response in
 * verifyCodeLiveData. requestLogin posts the credentials, adding that response's smsId for SMS
 * logins, and on success stores the access token before calling getUserInfo. getUserInfo saves the
 * profile, starts the IMKit login and publishes the user. Each request wraps ok/fail callbacks in
 * an ApiDSL, reads the body as ResultData with Gson and routes it by code, while errors reach the
 * UI through errorMsgLiveData.
 */
package cn.tallavik.elderly.android.mobile.ui.login

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.BaseViewModel
import cn.tallavik.elderly.library.data.model.bean.LoginResultModel
import cn.tallavik.elderly.library.data.model.bean.UserInfo
import cn.tallavik.elderly.library.data.model.bean.UserInfoModel
import cn.tallavik.elderly.library.data.model.bean.VerifyCodeInfo
import cn.tallavik.elderly.library.data.model.enums.GrantType
import cn.tallavik.elderly.library.data.model.enums.SendSmsType
import cn.tallavik.elderly.library.im.IMKit
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.network.ApiDSL
import cn.tallavik.elderly.library.network.config.NetworkConstants
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.gson.jsonBody
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import java.io.Reader

class LoginViewModel : BaseViewModel() {

	/**
	 * Compose state that starts true; oneClickLogin sets it back to true, and nothing in this
	 * class sets it false.
	 */
	val _oneClickLogin = mutableStateOf(true)

	/**
	 * Holds the last SMS response, failed ones included, because sendVerifyCode's ok and fail both
	 * write it; requestLogin reads its smsId.
	 */
	val verifyCodeLiveData = MutableLiveData<ResultData<VerifyCodeInfo>>()
	val userInfoLiveData = MutableLiveData<UserInfo>()
	val privacyCheckBoxLiveData = MutableLiveData<Boolean>()
	/**
	 * Written by a failed login, using fallback text when desc is null, and by a failed profile
	 * load only when desc is present.
	 */
	val errorMsgLiveData = MutableLiveData<String>()

	fun requestLogin(certificate: String?, identifier: String?,
					 loginType: GrantType = GrantType.TYPE_SMS) {

		// uuid is always null here, and identifier and certificate go into the body exactly as
		// passed.
		val tempMap = mutableMapOf<String, Any?>(
			"identifier" to (identifier),
			"certificate" to (certificate),
			"uuid" to (null),
			"grantType" to (loginType.type)
		)

		if (loginType == GrantType.TYPE_SMS) {
			// msgId is null when no code has been requested yet, or when the last send failed and
			// carried no data.
			tempMap["msgId"] = verifyCodeLiveData.value?.data?.smsId
		}

		val apiDSL = ApiDSL<LoginResultModel>().apply {

			ok {

				if (it != null) {

					// The token must be stored before getUserInfo runs, since that request builds
					// its headers through Api.generateHeader.
					UserDataManager.mmkv.encode("key_user_token", it.data?.accessToken)

					// the token is stored, now load the user's profile
					getUserInfo()

				}

			}
			fail {

				// Clearing the stored token means a failed login leaves no token from an earlier
				// session behind.
				errorMsgLiveData.value = it.desc ?: "\u5ba2\u6237\u7aef:\u767b\u5f55\u5931\u8d25"
				UserDataManager.mmkv.removeValueForKey("key_user_token")

			}

		}

		// A new Gson parses the response, while the shared Api.gson serializes the request body
		// and the log output.
		val gson = Gson()

		Api.genBaseUrl("user/login", null).httpPost()
			.header(Api.generateHeader())
			.jsonBody(tempMap, Api.gson)
			.response(object : ResponseDeserializable<ResultData<LoginResultModel>> {
				override fun deserialize(reader: Reader): ResultData<LoginResultModel>? =
					gson.fromJson(reader, object : TypeToken<ResultData<LoginResultModel>>() {}.type)
			}) { request, _, result ->

				S.log("request Url = ${request.url}")

				when (result) {

					is Result.Success -> {
						val data = result.value

						S.log("request OK = ${Api.gson.toJson(data)}")

						// Only the success code reaches ok; the two auth codes and every other
						// code go to fail.
						when (data.code) {

							NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {

								apiDSL.ok?.invoke(data)

							}

							// Unlike the other two requests, login runs its fail callback here as
							// well as posting the result to EventBus, so the error message is
							// still set.
							NetworkConstants.API_AUTH_EXPIRED_CODE,
							NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE
							-> { /* token invalid */

								apiDSL.fail?.invoke(data)

								EventBus.getDefault().post(data)

							}

							else -> {

								apiDSL.fail?.invoke(data)

							}

						}

						// The listener is told about every response code, success included, after
						// routing.
						Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)

					}

					is Result.Failure -> {
						val ex: FuelError = result.error

						// A network or parse failure becomes a ResultData with code -1 and no
						// data, so fail handlers see one shape for all errors.
						val data = ResultData<LoginResultModel>(-1, "request failure", "\u8bf7\u6c42\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e", null)

						apiDSL.fail?.invoke(data)

						S.log("request Error = ${Api.gson.toJson(ex)}")

						Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)

					}

				}

			}
	}

	private fun getUserInfo() {
		// Left empty, so the profile request sends no query parameters.
		val items = mutableListOf<Pair<String, Any?>>()

		val apiDSL = ApiDSL<UserInfoModel>().apply {

			ok {

				// When the response has no data, nothing is saved and userInfoLiveData is not
				// updated.
				it?.data?.apply {
					UserDataManager.mmkv.encode("key_user_info", this.userInfo)
					UserDataManager.mmkv.encode("key_user_id", this.userInfo.userId.toString())
					// The IM login result is ignored; userInfoLiveData is set without waiting for
					// it.
					IMKit.login(this.userInfo.imAccId, this.userInfo.imToken) { _ ->

					}
					userInfoLiveData.value = this.userInfo
				}

			}
			fail {

				it.desc?.let { desc ->
					errorMsgLiveData.value = desc
				}

			}

		}

		val gson = Gson()

		Api.genBaseUrl("user/userInfo", null).httpGet(items)
			.header(Api.generateHeader())
			.response(object : ResponseDeserializable<ResultData<UserInfoModel>> {
				override fun deserialize(reader: Reader): ResultData<UserInfoModel>? =
					gson.fromJson(reader, object : TypeToken<ResultData<UserInfoModel>>() {}.type)
			}) { request, _, result ->

				S.log("request Url = ${request.url}")

				when (result) {

					is Result.Success -> {
						val data = result.value

						S.log("request OK = ${Api.gson.toJson(data)}")

						when (data.code) {

							NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {

								apiDSL.ok?.invoke(data)

							}

							NetworkConstants.API_AUTH_EXPIRED_CODE,
							NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE
							-> { /* token invalid */

								// On auth expiry the result is only posted to EventBus: fail does
								// not run, so errorMsgLiveData is not set.
								EventBus.getDefault().post(data)

							}

							else -> {

								apiDSL.fail?.invoke(data)

							}

						}

						Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)

					}

					is Result.Failure -> {
						val ex: FuelError = result.error

						val data = ResultData<UserInfoModel>(-1, "request failure", "\u8bf7\u6c42\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e", null)

						apiDSL.fail?.invoke(data)

						S.log("request Error = ${Api.gson.toJson(ex)}")

						Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)

					}

				}

			}
	}

	fun sendVerifyCode(phone: String?, sendSmsType: SendSmsType,
					   callback: ((ResultData<VerifyCodeInfo>?) -> Unit)? = null) {

		// The single phone number is sent under the key "phones", together with the SMS type code.
		val items = mutableListOf<Pair<String, Any?>>(
			"phones" to (phone),
			"type" to (sendSmsType.type))

		val apiDSL = ApiDSL<VerifyCodeInfo>().apply {

			// Both branches store the result and call the callback, so a caller can tell success
			// from failure only by the code.
			ok {
				verifyCodeLiveData.value = it
				callback?.invoke(it)
			}
			fail {
				verifyCodeLiveData.value = it
				callback?.invoke(it)
			}

		}

		val gson = Gson()

		Api.genBaseUrl("user/sms", null).httpGet(items)
			.header(Api.generateHeader())
			.response(object : ResponseDeserializable<ResultData<VerifyCodeInfo>> {
				override fun deserialize(reader: Reader): ResultData<VerifyCodeInfo>? =
					gson.fromJson(reader, object : TypeToken<ResultData<VerifyCodeInfo>>() {}.type)
			}) { request, _, result ->

				S.log("request Url = ${request.url}")

				when (result) {

					is Result.Success -> {
						val data = result.value

						S.log("request OK = ${Api.gson.toJson(data)}")

						when (data.code) {

							NetworkConstants.API_RESPONSE_SUCCESS_CODE -> {

								apiDSL.ok?.invoke(data)

							}

							NetworkConstants.API_AUTH_EXPIRED_CODE,
							NetworkConstants.API_AUTH_TOKEN_EXPIRED_CODE
							-> { /* token invalid */

								// On auth expiry neither verifyCodeLiveData nor the callback is
								// updated, so a caller waiting on the callback gets no reply.
								EventBus.getDefault().post(data)

							}

							else -> {

								apiDSL.fail?.invoke(data)

							}

						}

						Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)

					}

					is Result.Failure -> {
						val ex: FuelError = result.error

						val data = ResultData<VerifyCodeInfo>(-1, "request failure", "\u8bf7\u6c42\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e", null)

						apiDSL.fail?.invoke(data)

						S.log("request Error = ${Api.gson.toJson(ex)}")

						Api.apiInternalListener?.invoke(data.code, data.msg, data.desc)

					}

				}

			}
	}

	/**
	 * Back on the SMS form returns to one-click login.
	 */
	fun oneClickLogin() {
		// Only switches the flag; the verify-code state is kept, so an SMS login after going back
		// still sends the earlier smsId.
		_oneClickLogin.value = true
	}

	companion object
}
