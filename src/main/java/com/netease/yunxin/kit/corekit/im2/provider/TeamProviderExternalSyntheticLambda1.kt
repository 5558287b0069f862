/*
 * Failure-side counterpart of the success dispatcher. Each instance keeps an integer id and a
 * FetchCallback, and onFailure picks a static error handler by id. It passes that handler the
 * FetchCallback and the V2NIMError unchanged, with no cast. Ids map to the same provider classes
 * as in TeamProvider$$ExternalSyntheticLambda0: 0, 24 to 28 and any other id go to TeamProvider, 1
 * and 2 to AIServiceProvider, 3 to 18 to ConversationProvider, 19 and 20 to LoginProvider, 21 and
 * 22 to SettingProvider, and 23 to StorageProvider.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

/**
 * The id and FetchCallback are fixed at construction and exposed as plain public JVM fields
 * without getters.
 */
class `TeamProvider$$ExternalSyntheticLambda1`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: FetchCallback<*>
) : V2NIMFailureCallback {

    // $r8$classId selects which shared lambda body handles the error
    override fun onFailure(v2NIMError: V2NIMError) {
        // Because v2NIMError is declared non-null on a public Kotlin override, a null error from
        // the SDK fails the parameter check with an exception before this switch runs. Any id
        // outside 0 to 28 falls to the else branch and reaches a TeamProvider handler.
        when (`$r8$classId`) {
            0 -> TeamProvider.`$r8$lambda$Yds_jxDAK3pdBwhM0I6TMK_FXNE`(`f$0`, v2NIMError)
            1 -> AIServiceProvider.`$r8$lambda$CTJ2jHsQzDdn8eXruw_P6_TiJEo`(`f$0`, v2NIMError)
            2 -> AIServiceProvider.`$r8$lambda$KRyq0LHI4SIoP_hDI0AINDt61tk`(`f$0`, v2NIMError)
            3 -> ConversationProvider.`$r8$lambda$27_RjS_ZljGw_shaezTUtKDpv6E`(`f$0`, v2NIMError)
            4 -> ConversationProvider.`$r8$lambda$qtejyCeKfzcQrn0aGwOKruCFRUA`(`f$0`, v2NIMError)
            5 -> ConversationProvider.`$r8$lambda$4fqaP2x6BQSVmsnNJkDQQqcNYQM`(`f$0`, v2NIMError)
            6 -> ConversationProvider.`$r8$lambda$0L6CS08SHcUP6GziFkk1x4hzQuQ`(`f$0`, v2NIMError)
            7 -> ConversationProvider.`$r8$lambda$dxaubb2lN_3yFHL4n1QJf5hHGmA`(`f$0`, v2NIMError)
            8 -> ConversationProvider.`$r8$lambda$I4uc42a4OnSQ1F7npbyuPmdGV0s`(`f$0`, v2NIMError)
            9 -> ConversationProvider.`$r8$lambda$vXRjIojIYqEoFHdLFefva0aOSLo`(`f$0`, v2NIMError)
            10 -> ConversationProvider.`$r8$lambda$k6h4Uwa_MQzuI6AF9JrM0E_guhA`(`f$0`, v2NIMError)
            11 -> ConversationProvider.`$r8$lambda$bOGxfWrGOPXEUqN1u9JLWMfwXRo`(`f$0`, v2NIMError)
            12 -> ConversationProvider.`$r8$lambda$VoCEAbOCfqIewACHRMeBRqX7oSM`(`f$0`, v2NIMError)
            13 -> ConversationProvider.`$r8$lambda$FsgHkXCqcBWllszXLSSXzIAedbc`(`f$0`, v2NIMError)
            14 -> ConversationProvider.`$r8$lambda$4pSAj621UD_yB3TUt5Oy45HWxsU`(`f$0`, v2NIMError)
            15 -> ConversationProvider.`$r8$lambda$J0o2cls5aL8go1pfAe0iIbSYNf0`(`f$0`, v2NIMError)
            16 -> ConversationProvider.`$r8$lambda$hA2a00Kred2hwTSqp9MTJ3t3LqA`(`f$0`, v2NIMError)
            17 -> ConversationProvider.`$r8$lambda$IsyFIy24BpRaNVB_ppruhZi9RVk`(`f$0`, v2NIMError)
            18 -> ConversationProvider.`$r8$lambda$XQRar4ulvjlACBjVGX8P4wyqYR4`(`f$0`, v2NIMError)
            19 -> LoginProvider.`$r8$lambda$UVXCJ8ZIl6q6uVrwc1ATfXFAWr0`(`f$0`, v2NIMError)
            20 -> LoginProvider.`$r8$lambda$4TqeKeTDwf3u2Nt7x24MqgUSXFg`(`f$0`, v2NIMError)
            21 -> SettingProvider.`$r8$lambda$KR03npmTN8ZaMAe6RVoHl_22AEQ`(`f$0`, v2NIMError)
            22 -> SettingProvider.`$r8$lambda$7Al_J8RF0SghZxM3KWM95L6N7tE`(`f$0`, v2NIMError)
            // For example, an instance built with id 23 sends every error to the single
            // StorageProvider handler, whatever the SDK call was.
            23 -> StorageProvider.`$r8$lambda$Og3UHADj6kofj53dejcm_3Wftzw`(`f$0`, v2NIMError)
            24 -> TeamProvider.`$r8$lambda$qJxZf5tTk6qUf0ovr928pbH6q0c`(`f$0`, v2NIMError)
            25 -> TeamProvider.`$r8$lambda$iRHAworBb9em0wCVucm9xbSj9zA`(`f$0`, v2NIMError)
            26 -> TeamProvider.`$r8$lambda$02VYc0nne_fVK4cpsidndm1zRjw`(`f$0`, v2NIMError)
            27 -> TeamProvider.`$r8$lambda$jMG_9REWO17j7sEFyAQAS7bvleE`(`f$0`, v2NIMError)
            28 -> TeamProvider.`$r8$lambda$_V0N_OAfWGW0UCT8XhWUSMz6A1Y`(`f$0`, v2NIMError)
            else -> TeamProvider.`$r8$lambda$CpHw6UV6qVk3FWk_jOV6b3oJXsw`(`f$0`, v2NIMError)
        }
    }
}
