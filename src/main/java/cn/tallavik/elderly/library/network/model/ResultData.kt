/*
 * Generic response envelope carrying a code, messages and a payload; success is decided only by
 * the code.
 */
package cn.tallavik.elderly.library.network.model

import androidx.annotation.Keep

import cn.tallavik.elderly.library.network.config.NetworkConstants.API_RESPONSE_SUCCESS_CODE

import java.io.Serializable

/**
 * 网络请求返回数据包装类
 */
@Keep
class ResultData<T>(var code: Int, var msg: String?, var desc: String?, var data: T?) : Serializable {
    /**
     * Recomputed on each read, so it follows any later change to code.
     */
    val isSuccess: Boolean
        get() = this.code == API_RESPONSE_SUCCESS_CODE
}
