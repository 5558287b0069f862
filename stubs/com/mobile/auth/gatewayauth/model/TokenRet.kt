// Stand-in for the one-click login SDK's com.mobile.auth.gatewayauth.model.TokenRet: the parsed
// JSON reply of getLoginToken().
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet(
    var code: String? = null,
    var msg: String? = null,
    var token: String? = null,
) {
    companion object {
        @JvmStatic
        fun fromJson(json: String?): TokenRet? = try {
            val o = JSONObject(json ?: return null)
            TokenRet(o.optString("code"), o.optString("msg"), o.optString("token").ifEmpty { null })
        } catch (e: Exception) {
            null
        }
    }
}
