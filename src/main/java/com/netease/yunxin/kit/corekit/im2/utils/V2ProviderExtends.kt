/*
 * Bridges IM SDK results to FetchCallback listeners. toDispatchInformV2 takes a finished
 * ResultInfo, converts its value on one coroutine context and reports success or error on another.
 * The toFetchCallback overloads register a RequestCallback on a pending SDK future and forward its
 * three outcomes. Failures map to onError: the SDK code with a fixed message, or -1 with the
 * exception's message.
 */
@file:JvmName("V2ProviderExtends")

package com.netease.yunxin.kit.corekit.im2.utils

import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.RequestCallback
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@Suppress("TooGenericExceptionCaught", "MagicNumber")
suspend fun <Source, Dest> ResultInfo<Source>.toDispatchInformV2(
    callback: FetchCallback<Dest>?,
    fromContext: CoroutineContext = Dispatchers.IO,
    toContext: CoroutineContext = Dispatchers.Main,
    convert: suspend (Source) -> Dest
) {
    // Returning here means convert never runs when nobody listens.
    if (callback == null) {
        return
    }
    if (this.success) {
        ALog.d("ChatKit", "toInform", "success")
        // Conversion runs on fromContext (IO by default), then the nested switch delivers
        // onSuccess on toContext (Main by default); the suspend call resumes only after onSuccess
        // returns.
        withContext(fromContext) {
            val convertData = convert(value as Source)
            withContext(toContext) {
                callback.onSuccess(convertData)
            }
        }
    } else {
        // Without an exception the code comes from msg, or -1 when msg is null, with an empty
        // message; msg code 408 gives onError(408, "").
        if (this.msg?.exception == null) {
            ALog.d("ChatKit", "toInform", "onFailed" + (msg?.code ?: -1))
            withContext(toContext) {
                callback.onError(msg?.code ?: -1, "")
            }
        } else {
            // With an exception the code is always -1 and the message is the exception's, or "" if
            // it has none.
            ALog.d("ChatKit", "toInform", "onException" + (msg?.exception?.message))
            withContext(toContext) {
                callback.onError(-1, msg?.exception?.message ?: "")
            }
        }
    }
}

/**
 * convert runs on the thread the SDK uses for onSuccess; with a null callback the safe call skips
 * evaluating convert entirely.
 */
fun <T, R> AbortableFuture<T>.toFetchCallback(convert: (T) -> R, callback: FetchCallback<R>?) {
    setCallback(object : RequestCallback<T> {
        override fun onSuccess(result: T) {
            ALog.d("ChatKit", "FetchCallback", "success")
            callback?.onSuccess(convert(result))
        }

        override fun onFailed(code: Int) {
            ALog.d("ChatKit", "FetchCallback", "onFailed$code")
            callback?.onError(code, "failed")
        }

        override fun onException(e: Throwable?) {
            ALog.d("ChatKit", "FetchCallback", "onException" + e?.message)
            // Unlike toDispatchInformV2, a missing exception message is passed on as null.
            callback?.onError(-1, e?.message)
        }
    })
}

/**
 * Same forwarding as above, but the result reaches the callback unconverted.
 */
fun <T> AbortableFuture<T>.toFetchCallback(callback: FetchCallback<T>?) {
    setCallback(object : RequestCallback<T> {
        override fun onSuccess(result: T) {
            ALog.d("ChatKit", "FetchCallback", "success")
            callback?.onSuccess(result)
        }

        override fun onFailed(code: Int) {
            ALog.d("ChatKit", "FetchCallback", "onFailed$code")
            callback?.onError(code, "failed")
        }

        override fun onException(e: Throwable?) {
            ALog.d("ChatKit", "FetchCallback", "onException" + e?.message)
            callback?.onError(-1, e?.message)
        }
    })
}

/**
 * Same unconverted forwarding for InvocationFuture, which the SDK uses for calls that cannot be
 * aborted.
 */
fun <T> InvocationFuture<T>.toFetchCallback(callback: FetchCallback<T>?) {
    setCallback(object : RequestCallback<T> {
        override fun onSuccess(result: T) {
            ALog.d("ChatKit", "FetchCallback", "success")
            callback?.onSuccess(result)
        }

        override fun onFailed(code: Int) {
            ALog.d("ChatKit", "FetchCallback", "onFailed$code")
            callback?.onError(code, "failed")
        }

        override fun onException(e: Throwable?) {
            ALog.d("ChatKit", "FetchCallback", "onException" + e?.message)
            callback?.onError(-1, e?.message)
        }
    })
}
