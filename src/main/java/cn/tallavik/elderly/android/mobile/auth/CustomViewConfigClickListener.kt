/*
 * Handles auth-page callbacks. The one-argument onClick just closes the login page. The
 * three-argument onClick parses the optional JSON payload and branches on the code string.
 * Back-style codes close the auth page and then finish the login activity. The checkbox codes
 * store or forward the checked state, and the remaining codes only log.
 */
package cn.tallavik.elderly.android.mobile.auth

import android.content.Context
import android.util.Log
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.CustomInterface
import com.tencent.mmkv.MMKV
import org.json.JSONException
import org.json.JSONObject

/**
 * @description 自定义 View 相关的授权页回调
 */
class CustomViewConfigClickListener(
    private val config: CustomViewConfig
) : AuthUIControlClickListener, CustomInterface {
    override fun onClick(context: Context?) {
        config.mAuthHelper.quitLoginPage()
    }

    override fun onClick(code: String?, context: Context?, jsonString: String?) {
        Log.e(config.TAG, "jsonString $jsonString")

        // A null or empty payload gives null, and malformed JSON gives an empty object, on which
        // optBoolean returns false.
        val json: JSONObject? = try {
            if (!jsonString.isNullOrEmpty()) {
                JSONObject(jsonString)
            } else null
        } catch (e: JSONException) {
            JSONObject()
        }

        // A null code is ignored, and codes not listed fall through the when without any action.
        code?.let {
            val activity = config.mActivity
            val mAuthHelperLocal = config.mAuthHelper
            when (it) {
                // 返回
                "700000" -> {
                    Log.e(config.TAG, "点击了授权页默认返回按钮")
                    // The auth page is closed before the activity finishes, and the same order is
                    // used for the other back codes.
                    mAuthHelperLocal.quitLoginPage()
                    activity.finish()
                }
                "700001" -> {
                    // 切换方式
                    Log.e(config.TAG, "点击了授权页默认切换其他登录方式")
                }
                "700002" -> {
                    // 勾选框
                    json!!.let {
                        // Only a checked box is saved, so unchecking leaves any earlier true value
                        // under this key. The !! throws when the payload was null or empty.
                        val isChecked = it.optBoolean("isChecked")
                        if (isChecked) {
                            MMKV.defaultMMKV().encode("key_agree_privacy", isChecked)
                        }
                    }
                }
                "700003" -> {
                    // Runs only when a page listener is set. A missing payload writes false, and
                    // this setValue call must happen on the main thread.
                    config.mOnAuthPageChanged?.let {
                        val value = json?.optBoolean("isChecked") ?: false
                        it.activity.loginViewModel.privacyCheckBoxLiveData.value = value
                    }
                }
                "700004" -> {
                    // 协议
                    json!!.let {
                        val name = it.optString("name")
                        val url = it.optString("url")
                        Log.e(config.TAG, "点击协议，name: $name, url: $url")
                    }
                }
                "700010" -> {
                    Log.e(
                        config.TAG,
                        "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制"
                    )
                    mAuthHelperLocal.quitLoginPage()
                    activity.finish()
                }
                "700011" -> {
                    Log.e(
                        config.TAG,
                        "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制"
                    )
                    mAuthHelperLocal.quitLoginPage()
                    activity.finish()
                }
            }
        }
    }
}
