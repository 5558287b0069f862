package cn.tallavik.elderly.library.network.utils

import java.security.MessageDigest

/**
 * 请求签名: SHA-256 (lower-case hex) over the entries sorted by key as `k=v` joined by `&`,
 * leaving out the entry named [signKey]. The backend stand-in checks the same form.
 */
object DigestUtil {

    fun getRequestCheckSum(map: Map<String, Any>, signKey: String): String {
        val text = map.filterKeys { it != signKey }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
