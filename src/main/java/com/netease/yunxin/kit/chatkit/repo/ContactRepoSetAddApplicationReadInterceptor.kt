/*
 * Ignores its Void? argument and reports an unread count of 0 to every listener in
 * ContactRepo.unreadCountObserverSet.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im2.listener.FriendApplicationCountListener

internal object ContactRepoSetAddApplicationReadInterceptor : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        for (listener: FriendApplicationCountListener in ContactRepo.unreadCountObserverSet) {
            listener.onUnreadCountChanged(0)
        }
    }
}
