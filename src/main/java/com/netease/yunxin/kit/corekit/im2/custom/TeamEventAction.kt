/*
 * Holds action string constants, and ACTION_DISMISS is the only one defined.
 */
package com.netease.yunxin.kit.corekit.im2.custom

object TeamEventAction {
    /**
     * 群解散
     */
    const val ACTION_DISMISS = "team_dismiss"
}
