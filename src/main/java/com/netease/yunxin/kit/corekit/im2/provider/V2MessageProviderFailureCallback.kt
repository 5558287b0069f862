/*
 * Routes an SDK failure to one of many provider failure handlers, so one class serves many calls.
 * The classId fixed at construction picks the handler. The FetchCallback and the error are passed
 * to that handler unchanged. Nothing here checks the tag against the request, so a tag must match
 * the call the callback was created for.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

/**
 * 根据 classId 将失败回调分发到对应 Provider 的处理方法
 */
class V2MessageProviderFailureCallback(
    val classId: Int, val callback: FetchCallback<*>) : V2NIMFailureCallback {

    override fun onFailure(error: V2NIMError) {
        // Tags 0 to 25 go to the V2MessageProvider failure handler with the same number. For
        // example, tag 7 calls onFailure7.
        when (classId) {
            0 -> V2MessageProvider.onFailure0(callback, error)
            1 -> V2MessageProvider.onFailure1(callback, error)
            2 -> V2MessageProvider.onFailure2(callback, error)
            3 -> V2MessageProvider.onFailure3(callback, error)
            4 -> V2MessageProvider.onFailure4(callback, error)
            5 -> V2MessageProvider.onFailure5(callback, error)
            6 -> V2MessageProvider.onFailure6(callback, error)
            7 -> V2MessageProvider.onFailure7(callback, error)
            8 -> V2MessageProvider.onFailure8(callback, error)
            9 -> V2MessageProvider.onFailure9(callback, error)
            10 -> V2MessageProvider.onFailure10(callback, error)
            11 -> V2MessageProvider.onFailure11(callback, error)
            12 -> V2MessageProvider.onFailure12(callback, error)
            13 -> V2MessageProvider.onFailure13(callback, error)
            14 -> V2MessageProvider.onFailure14(callback, error)
            15 -> V2MessageProvider.onFailure15(callback, error)
            16 -> V2MessageProvider.onFailure16(callback, error)
            17 -> V2MessageProvider.onFailure17(callback, error)
            18 -> V2MessageProvider.onFailure18(callback, error)
            19 -> V2MessageProvider.onFailure19(callback, error)
            20 -> V2MessageProvider.onFailure20(callback, error)
            21 -> V2MessageProvider.onFailure21(callback, error)
            22 -> V2MessageProvider.onFailure22(callback, error)
            23 -> V2MessageProvider.onFailure23(callback, error)
            24 -> V2MessageProvider.onFailure24(callback, error)
            25 -> V2MessageProvider.onFailure25(callback, error)
            // From here the numbering restarts for each provider. Tag 26 maps to handler 0 of
            // V2NotificationProvider.
            26 -> V2NotificationProvider.onFailure0(callback, error)
            // Tag 27 maps to V2UserInfoProvider handler 0 and tag 28 to handler 1, which is the
            // tag minus 27.
            27 -> V2UserInfoProvider.onFailure0(callback, error)
            // Any tag not matched above falls through to V2UserInfoProvider.onFailure2 instead of
            // being rejected. This includes negative values and anything above 28, such as 29 or
            // 100.
            28 -> V2UserInfoProvider.onFailure1(callback, error)
            else -> V2UserInfoProvider.onFailure2(callback, error)
        }
    }
}
