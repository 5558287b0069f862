/*
 * Routes one NIM success callback type to many separate result handlers. Each instance holds an
 * integer id and a FetchCallback. onSuccess switches on the id and casts the untyped result to the
 * type that handler expects. It then calls a static handler on TeamProvider, AIServiceProvider,
 * ConversationProvider, LoginProvider, SettingProvider or StorageProvider with the FetchCallback
 * and the cast value. The id is fixed at construction, so it must match the result type of the SDK
 * call the instance is registered with.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

/**
 * Both fields are immutable public JVM fields set only by the constructor. The FetchCallback is
 * passed unchanged as the first argument of every handler.
 */
class `TeamProvider$$ExternalSyntheticLambda0`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: FetchCallback<*>
) : V2NIMSuccessCallback<Any?> {

    // $r8$classId selects which shared lambda body handles the result
    override fun onSuccess(obj: Any?) {
        // The casts check only the runtime class. A null result passes any of them, and a Void
        // result can only be null. A non-null value of another class throws ClassCastException
        // before any handler runs. Any id outside 0 to 28, negative ones included, reaches the
        // else branch and is treated as a List.
        when (`$r8$classId`) {
            0 -> TeamProvider.`$r8$lambda$OrNGpq_xLUrCDoTwvwUJFUhfp34`(`f$0`, obj as Void?)
            // List<*> casts confirm only that the value is a List; element types are not checked
            // here.
            1 -> AIServiceProvider.`$r8$lambda$OOMpCSkt4vrH0RS7zy_HRhJzu_E`(`f$0`, obj as List<*>?)
            2 -> AIServiceProvider.`$r8$lambda$oF3yOKP3IaVlNsnGI3KsTf5UwV4`(`f$0`, obj as Void?)
            3 -> ConversationProvider.`$r8$lambda$YkNY2pUX594oceKvGEbAFFQ6p3g`(`f$0`, obj as Void?)
            4 -> ConversationProvider.`$r8$lambda$bS_vz1Uu12LN5P6G_2lNGpzICBw`(`f$0`, obj as List<*>?)
            5 -> ConversationProvider.`$r8$lambda$MbPdCNLgFH4FqQBAclNeUK0XVM8`(`f$0`, obj as List<*>?)
            6 -> ConversationProvider.`$r8$lambda$XAa8j_0OeNRfiqSvifzoXWASZBw`(`f$0`, obj as V2NIMConversationResult?)
            7 -> ConversationProvider.`$r8$lambda$acY8Elmu26qSLF5u1n1iheCMD44`(`f$0`, obj as List<*>?)
            8 -> ConversationProvider.`$r8$lambda$MQbd85XPocaOkgsfPJT2mDMLAvM`(`f$0`, obj as Void?)
            9 -> ConversationProvider.`$r8$lambda$KmR6mjD3dhXho5BqxZrMwGttnnw`(`f$0`, obj as Void?)
            // For example, id 10 with a boxed Integer 3 passes the Int? cast and hands 3 to the
            // ConversationProvider handler; the same value under id 4 fails the List cast.
            10 -> ConversationProvider.`$r8$lambda$n1537R9bIH0ONXehd_GoQuBqUrE`(`f$0`, obj as Int?)
            11 -> ConversationProvider.`$r8$lambda$FpHhBJvhmXEhVAr2XAsAAucpWS8`(`f$0`, obj as Void?)
            12 -> ConversationProvider.`$r8$lambda$j4PXUasBbuWugJwAPBYn86slrUM`(`f$0`, obj as Void?)
            13 -> ConversationProvider.`$r8$lambda$2oO6DCpAZgIkPXXdkhPBbt73v60`(`f$0`, obj as V2NIMConversation?)
            14 -> ConversationProvider.`$r8$lambda$5CenBa52vq5xoW9W2HQE6X0UQCs`(`f$0`, obj as Void?)
            15 -> ConversationProvider.`$r8$lambda$aph_tx3NYcm5066sQr_SzPLZzbo`(`f$0`, obj as V2NIMConversationResult?)
            16 -> ConversationProvider.`$r8$lambda$UE__zY2GIVbM9RcVXbKs8kH8fMc`(`f$0`, obj as V2NIMConversation?)
            17 -> ConversationProvider.`$r8$lambda$zb8yYf8_tk38Bywqfm_yB0lqI2Y`(`f$0`, obj as Int?)
            18 -> ConversationProvider.`$r8$lambda$iQW_XSMYtihUlq3x19lanChr_xI`(`f$0`, obj as Void?)
            19 -> LoginProvider.`$r8$lambda$Lv0y_nK4wP9MMr2TzcnhlDZJ1LQ`(`f$0`, obj as Void?)
            20 -> LoginProvider.`$r8$lambda$7K72pfsaGY3rrRxi4qedgK9fQFA`(`f$0`, obj as Void?)
            21 -> SettingProvider.`$r8$lambda$qdZxiL5rHwv6bdZgXNU0kQpZw7Y`(`f$0`, obj as Void?)
            22 -> SettingProvider.`$r8$lambda$B16aSx1keoRC98Qz0EVaqnZYnCc`(`f$0`, obj as Void?)
            23 -> StorageProvider.`$r8$lambda$6dgk_r_Joz_Ct3FA8hLL8nthprU`(`f$0`, obj as String?)
            24 -> TeamProvider.`$r8$lambda$3KTMhg7ENm_oE2Wdd55uGubjnmc`(`f$0`, obj as Void?)
            25 -> TeamProvider.`$r8$lambda$Avq7tMDRffPtwHTrCfUyOpS74P8`(`f$0`, obj as Void?)
            26 -> TeamProvider.`$r8$lambda$JEunrPZc2UmeIRGdr5oqHQYfP04`(`f$0`, obj as Void?)
            27 -> TeamProvider.`$r8$lambda$S0o6v2j4qQ4p1uAPhC2W1DrNRgo`(`f$0`, obj as Void?)
            28 -> TeamProvider.`$r8$lambda$8f6_1Bavz_OWov6cNavTWIT5b9Q`(`f$0`, obj as Void?)
            else -> TeamProvider.`$r8$lambda$1bzJ_BpNTENG8OsE1TyZn1I4ms0`(`f$0`, obj as List<*>?)
        }
    }
}
