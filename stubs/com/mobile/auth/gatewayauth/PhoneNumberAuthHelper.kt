// Stand-in for the carrier one-click login SDK (com.mobile.auth.gatewayauth, number
// authentication): a plain stand-in. There is no carrier here, so getLoginToken() reports failure
// (the app then shows the SMS login) unless a test has put a token in simulatedLoginToken; then it
// reports success with that token, as the SDK does after the user confirms the auth page.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

interface TokenResultListener {
    fun onTokenSuccess(ret: String?)
    fun onTokenFailed(ret: String?)
}

/** Taps on the auth page's own controls, by code (700000 back, 700002 checkbox, ...). */
interface AuthUIControlClickListener {
    fun onClick(code: String?, context: Context?, jsonString: String?)
}

/** Taps on a custom view added to the auth page. */
interface CustomInterface {
    fun onClick(context: Context?)
}

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {
    /** The listener the app set for the auth page's taps; a test taps the page through it. */
    var uiClickListener: AuthUIControlClickListener? = null
        private set
    private val main = Handler(Looper.getMainLooper())

    fun setUIClickListener(listener: AuthUIControlClickListener?) {
        uiClickListener = listener
    }

    fun getLoginToken(context: Context?, timeout: Int) {
        val token = simulatedLoginToken
        main.post {
            val ret = JSONObject()
            if (token != null) {
                ret.put("code", CODE_SUCCESS).put("msg", "获取token成功").put("token", token)
                listener?.onTokenSuccess(ret.toString())
            } else {
                ret.put("code", CODE_UNAVAILABLE).put("msg", "一键登录不可用")
                listener?.onTokenFailed(ret.toString())
            }
        }
    }

    /** There is no auth page on screen, so there is nothing to close. */
    fun quitLoginPage() {
    }

    companion object {
        const val CODE_SUCCESS = "600000"
        const val CODE_UNAVAILABLE = "600008"

        /** Token the next getLoginToken() hands out; null = one-click login unavailable. */
        @JvmStatic
        var simulatedLoginToken: String? = null

        @JvmStatic
        fun getInstance(context: Context?, listener: TokenResultListener?): PhoneNumberAuthHelper =
            PhoneNumberAuthHelper(listener)
    }
}
