/*
 * Routes an SDK success result to one of many provider success handlers, chosen by the integer tag
 * classId. The FetchCallback it was built with is passed along. The result arrives typed as Any?,
 * so each branch casts it to the type its handler takes. The tag must therefore match the SDK call
 * this callback was handed to.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.message.V2NIMCollection
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceiptDetail
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

/**
 * 根据 classId 将成功回调分发到对应 Provider 的处理方法
 */
class V2MessageProviderSuccessCallback(
    val classId: Int, val callback: FetchCallback<*>) : V2NIMSuccessCallback<Any?> {

    /**
     * A non-null result whose type differs from what the branch expects throws ClassCastException
     * here. A null result passes every one of these nullable casts.
     */
    override fun onSuccess(result: Any?) {
        when (classId) {
            0 -> V2MessageProvider.onSuccess0(callback, result as List<*>?)
            // Void? branches serve calls that carry no payload, so the result is expected to be
            // null.
            1 -> V2MessageProvider.onSuccess1(callback, result as Void?)
            2 -> V2MessageProvider.onSuccess2(callback, result as Void?)
            3 -> V2MessageProvider.onSuccess3(callback, result as Void?)
            4 -> V2MessageProvider.onSuccess4(callback, result as V2NIMCollection?)
            5 -> V2MessageProvider.onSuccess5(callback, result as Void?)
            6 -> V2MessageProvider.onSuccess6(callback, result as List<*>?)
            7 -> V2MessageProvider.onSuccess7(callback, result as V2NIMCollection?)
            8 -> V2MessageProvider.onSuccess8(callback, result as Void?)
            9 -> V2MessageProvider.onSuccess9(callback, result as Void?)
            10 -> V2MessageProvider.onSuccess10(callback, result as List<*>?)
            // The List<*> and Map<*,*> casts check only the outer type, so the element types are
            // not verified here.
            11 -> V2MessageProvider.onSuccess11(callback, result as Map<*,*>? )
            12 -> V2MessageProvider.onSuccess12(
                callback, result as V2NIMP2PMessageReadReceipt?)
            13 -> V2MessageProvider.onSuccess13(
                callback, result as V2NIMTeamMessageReadReceiptDetail?)
            14 -> V2MessageProvider.onSuccess14(callback, result as Void?)
            15 -> V2MessageProvider.onSuccess15(callback, result as Void?)
            16 -> V2MessageProvider.onSuccess16(callback, result as List<*>?)
            17 -> V2MessageProvider.onSuccess17(callback, result as Void?)
            18 -> V2MessageProvider.onSuccess18(callback, result as String?)
            19 -> V2MessageProvider.onSuccess19(callback, result as Void?)
            20 -> V2MessageProvider.onSuccess20(callback, result as V2NIMMessage?)
            21 -> V2MessageProvider.onSuccess21(callback, result as V2NIMMessage?)
            22 -> V2MessageProvider.onSuccess22(callback, result as List<*>?)
            23 -> V2MessageProvider.onSuccess23(callback, result as Void?)
            24 -> V2MessageProvider.onSuccess24(callback, result as List<*>?)
            25 -> V2MessageProvider.onSuccess25(callback, result as Void?)
            // As on the failure side, tags 26 to 28 restart the numbering for each provider. Tag
            // 26 is V2NotificationProvider handler 0, and tags 27 and 28 are V2UserInfoProvider
            // handlers 0 and 1.
            26 -> V2NotificationProvider.onSuccess0(callback, result as Void?)
            27 -> V2UserInfoProvider.onSuccess0(callback, result as List<*>?)
            // Any other tag, negative or above 28, falls to V2UserInfoProvider.onSuccess2 with a
            // Void? cast. A non-null result with an unmatched tag therefore throws.
            28 -> V2UserInfoProvider.onSuccess1(callback, result as List<*>?)
            else -> V2UserInfoProvider.onSuccess2(callback, result as Void?)
        }
    }
}
