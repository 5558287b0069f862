/*
 * Single-method callback for changed users, which a Kotlin lambda can implement because this is a
 * fun interface.
 */
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.yunxin.kit.corekit.im2.model.V2UserInfo

fun interface V2UserListener {
    fun onUserChanged(users: List<V2UserInfo>)
}
