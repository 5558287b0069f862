/*
 * Routes NIM failure callbacks to error handlers in TeamProvider, V2FriendProvider and
 * V2MessageProvider. It uses the same id ranges as the success dispatcher in
 * TeamProvider$$ExternalSyntheticLambda2: 0 to 16 for TeamProvider, 17 to 27 for V2FriendProvider,
 * and 28 and any other id for V2MessageProvider. Each instance stores an id and a FetchCallback.
 * onFailure forwards both the FetchCallback and the V2NIMError to the chosen static handler
 * without inspecting or converting the error.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

/**
 * The id and FetchCallback are immutable public JVM fields, so one instance always sends errors to
 * the same handler.
 */
class `TeamProvider$$ExternalSyntheticLambda3`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: FetchCallback<*>
) : V2NIMFailureCallback {

    // $r8$classId selects which shared lambda body handles the error
    override fun onFailure(v2NIMError: V2NIMError) {
        // v2NIMError is a non-null parameter of a public Kotlin override, so a null error is
        // rejected with an exception before dispatch. The error object itself is never cast.
        when (`$r8$classId`) {
            0 -> TeamProvider.`$r8$lambda$ASfmXmD7ivYGYum_Fq3lFzh5uMo`(`f$0`, v2NIMError)
            1 -> TeamProvider.`$r8$lambda$dWPsXxM7_WjptsPjdCUWyRgRujM`(`f$0`, v2NIMError)
            2 -> TeamProvider.`$r8$lambda$avBggUN6TOA691MoHzco4K1p67U`(`f$0`, v2NIMError)
            3 -> TeamProvider.`$r8$lambda$F6p7DmONmvDSqD73d5y0CPXiOKA`(`f$0`, v2NIMError)
            4 -> TeamProvider.`$r8$lambda$VPC3rQL8Wc7CsBYCDBgpgMZoilA`(`f$0`, v2NIMError)
            5 -> TeamProvider.`$r8$lambda$Bh__eYlNnoQRdmuWI0fr_V1U2Ik`(`f$0`, v2NIMError)
            6 -> TeamProvider.`$r8$lambda$xWPzCtURGpaB4BtxiYj4mAEx_Ks`(`f$0`, v2NIMError)
            7 -> TeamProvider.`$r8$lambda$9TH0cFsMeV69Ns9fYXE8qVqmXuA`(`f$0`, v2NIMError)
            8 -> TeamProvider.`$r8$lambda$idtkcmgSuqM9ZNZW_AvcoVDCjss`(`f$0`, v2NIMError)
            9 -> TeamProvider.`$r8$lambda$lSVQUtAiqj9l5QFjJUcotA3aZis`(`f$0`, v2NIMError)
            10 -> TeamProvider.`$r8$lambda$4o4ZFb0gr32LtFVsxeGDJT1taM8`(`f$0`, v2NIMError)
            11 -> TeamProvider.`$r8$lambda$dKONtteGyaVdB8BhCl8YEnCYAU8`(`f$0`, v2NIMError)
            12 -> TeamProvider.`$r8$lambda$Uo2jWaXtVMj2LHrhcrWCyTrpRH8`(`f$0`, v2NIMError)
            13 -> TeamProvider.`$r8$lambda$CsF5hfPwFYnXgusHhS5vm8GuKls`(`f$0`, v2NIMError)
            14 -> TeamProvider.`$r8$lambda$B2AEmgern_cq8XyGM_gYUWRHJqU`(`f$0`, v2NIMError)
            15 -> TeamProvider.`$r8$lambda$U9TRlNRRZvkuhTBgOe0cvQPb0uI`(`f$0`, v2NIMError)
            16 -> TeamProvider.`$r8$lambda$dTbwZwFrr_RI3SwbU2Dm0hleHdo`(`f$0`, v2NIMError)
            // For example, id 17 sends the error to the first V2FriendProvider handler, and id 40
            // falls past 28 to the V2MessageProvider handler in the else branch.
            17 -> V2FriendProvider.`$r8$lambda$MzIvL_8A0ymgk3zALHgpIk8ddr8`(`f$0`, v2NIMError)
            18 -> V2FriendProvider.`$r8$lambda$jYxnvDP8W6sao0gpjQilPVJykWs`(`f$0`, v2NIMError)
            19 -> V2FriendProvider.`$r8$lambda$HD6WIXOFxKMGveEDI86PBrmzp3g`(`f$0`, v2NIMError)
            20 -> V2FriendProvider.`$r8$lambda$ciDBRTBpIOaxGhIHYXWhBViPIkw`(`f$0`, v2NIMError)
            21 -> V2FriendProvider.`$r8$lambda$DZVjrT8N6rm9mS1CuDrnIjl7Pm8`(`f$0`, v2NIMError)
            22 -> V2FriendProvider.`$r8$lambda$qDDt7fJ7uTna1v4parB_DCHhiAE`(`f$0`, v2NIMError)
            23 -> V2FriendProvider.`$r8$lambda$bbHTP_DhlRAvU60OwpUm3nyliMA`(`f$0`, v2NIMError)
            24 -> V2FriendProvider.`$r8$lambda$rs5vtY_Yeo9s2CPNl_e_9fEM43w`(`f$0`, v2NIMError)
            25 -> V2FriendProvider.`$r8$lambda$DNV6_qgkZhrqRYnU7RRUWDB41uA`(`f$0`, v2NIMError)
            26 -> V2FriendProvider.`$r8$lambda$ixWuWEuk0lMkG5E9T3DnfpRPOe8`(`f$0`, v2NIMError)
            27 -> V2FriendProvider.`$r8$lambda$9ql1Ix_H4o_ylF580foQU_stq9w`(`f$0`, v2NIMError)
            28 -> V2MessageProvider.`$r8$lambda$RCooNX4b5l_GiLGVT7_0dyzC4Bc`(`f$0`, v2NIMError)
            else -> V2MessageProvider.`$r8$lambda$5Ku_zivxegnB_z9sBdnYW6rc2V8`(`f$0`, v2NIMError)
        }
    }
}
