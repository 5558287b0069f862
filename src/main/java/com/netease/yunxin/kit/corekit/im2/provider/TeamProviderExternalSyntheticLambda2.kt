/*
 * Second success dispatcher with the same shape as TeamProvider$$ExternalSyntheticLambda0 but a
 * different handler set: ids 0 to 16 go to TeamProvider, 17 to 27 to V2FriendProvider, and 28 and
 * every other id to V2MessageProvider. onSuccess casts the untyped result to the class the chosen
 * handler takes, such as V2NIMTeam, V2NIMCreateTeamResult, V2NIMTeamMemberListResult,
 * V2NIMFriendAddApplicationResult, a Map or an Int. It then passes the result with the stored
 * FetchCallback, so the id must agree with the result type of the SDK call.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamMemberListResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

/**
 * Fields are set once in the constructor and read on every onSuccess; the FetchCallback is never
 * replaced.
 */
class `TeamProvider$$ExternalSyntheticLambda2`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: FetchCallback<*>
) : V2NIMSuccessCallback<Any?> {

    // $r8$classId selects which shared lambda body handles the result
    override fun onSuccess(obj: Any?) {
        // A null result passes every cast here, so Void-typed calls and null results both reach
        // their handler as null. A non-null result of the wrong class throws ClassCastException
        // before the handler is called.
        when (`$r8$classId`) {
            0 -> TeamProvider.`$r8$lambda$AHwEphkffoScN9_4imROYqBWWvg`(`f$0`, obj as Void?)
            1 -> TeamProvider.`$r8$lambda$t_NkCNBnqaUiX6BOQbiSLAycwkU`(`f$0`, obj as List<*>?)
            2 -> TeamProvider.`$r8$lambda$hfckzNkerQ1RrcBE9k8DbyFps_Y`(`f$0`, obj as List<*>?)
            3 -> TeamProvider.`$r8$lambda$RzJCLuruSoE5UO6nJbfLB_akHyg`(`f$0`, obj as V2NIMTeam?)
            4 -> TeamProvider.`$r8$lambda$QhSno_toJ97IkgFGhyxFtDkOVCc`(`f$0`, obj as Void?)
            5 -> TeamProvider.`$r8$lambda$Z1lR_Gu5swQZGiCYKyHS1Ozv9O8`(`f$0`, obj as Void?)
            6 -> TeamProvider.`$r8$lambda$t1zSpkI_zzGNbCvndOKePSOIaTw`(`f$0`, obj as Void?)
            7 -> TeamProvider.`$r8$lambda$yFvVorirILyXJDMTtKcIXhfZo_o`(`f$0`, obj as List<*>?)
            8 -> TeamProvider.`$r8$lambda$TMq40Ceg2ne7FQ_e7PZ7hfm0KEs`(`f$0`, obj as V2NIMCreateTeamResult?)
            9 -> TeamProvider.`$r8$lambda$1KenmAfEv4be8zBnuv0oK8Zb_6E`(`f$0`, obj as Void?)
            10 -> TeamProvider.`$r8$lambda$uLLXtiLXUpBYQyYOhUyX_N2h5Rk`(`f$0`, obj as List<*>?)
            11 -> TeamProvider.`$r8$lambda$DbaDyStJChu0C5pIIe2YsJilc_0`(`f$0`, obj as V2NIMTeam?)
            12 -> TeamProvider.`$r8$lambda$bJRebhD5JKMVFvA91uPoirqteMA`(`f$0`, obj as Void?)
            13 -> TeamProvider.`$r8$lambda$2UMgiuDZXlBJPPIwU_8hH4zdHfI`(`f$0`, obj as Void?)
            14 -> TeamProvider.`$r8$lambda$Dz0BnQGCx55AoYXCHiuzmr6IK8w`(`f$0`, obj as V2NIMTeam?)
            15 -> TeamProvider.`$r8$lambda$x2f_W_5Fr1IPraR7gQfz9Y0QbOg`(`f$0`, obj as V2NIMTeam?)
            16 -> TeamProvider.`$r8$lambda$SjW2lnR0eurTtWInvb4feuxGqDc`(`f$0`, obj as V2NIMTeamMemberListResult?)
            17 -> V2FriendProvider.`$r8$lambda$ngEPczQgmObOmDyZoNeIfisUaZo`(`f$0`, obj as Void?)
            18 -> V2FriendProvider.`$r8$lambda$Lic_eOrfh1kx_g4Cy4Ps0QteSnE`(`f$0`, obj as Void?)
            // For example, id 19 with a boxed Integer 7 passes the Int? cast and hands 7 to a
            // V2FriendProvider handler. An id above 28 also casts to Int? but reaches
            // V2MessageProvider.
            19 -> V2FriendProvider.`$r8$lambda$Ftb868MRIqw_XxsqCJDfTsZJHb0`(`f$0`, obj as Int?)
            20 -> V2FriendProvider.`$r8$lambda$Wc7GMPo77ZIH7aPE_2NsC6_vXj4`(`f$0`, obj as List<*>?)
            21 -> V2FriendProvider.`$r8$lambda$1WIqAatCqbL1RS6W4_vhjWQ84go`(`f$0`, obj as List<*>?)
            22 -> V2FriendProvider.`$r8$lambda$nygRYFraHHf_0R8YjAAyoGceTMc`(`f$0`, obj as Void?)
            23 -> V2FriendProvider.`$r8$lambda$FIu4_l7rIZAgcW_PDJu0jFRYzd8`(`f$0`, obj as V2NIMFriendAddApplicationResult?)
            24 -> V2FriendProvider.`$r8$lambda$6sFPHjkCDKZyqMUj62BpAnCg86Q`(`f$0`, obj as Void?)
            25 -> V2FriendProvider.`$r8$lambda$kCmbmvUx668OxTcd8kolO_L90Gs`(`f$0`, obj as Void?)
            26 -> V2FriendProvider.`$r8$lambda$eo02AK2082HZpY2guw60lSN_y04`(`f$0`, obj as Void?)
            // Map<*, *> checks only that the value is a Map, not its key and value types, and the
            // List casts likewise check only for a List.
            27 -> V2FriendProvider.`$r8$lambda$Xm_PoiemzecuyfabSpvPx214mQA`(`f$0`, obj as Map<*, *>?)
            28 -> V2MessageProvider.`$r8$lambda$b_lFbV87RHzJ2uvRDDLq0dbq1lE`(`f$0`, obj as List<*>?)
            else -> V2MessageProvider.`$r8$lambda$4cqmY2XUWINpPcTY5hb8E1JFbDc`(`f$0`, obj as Int?)
        }
    }
}
