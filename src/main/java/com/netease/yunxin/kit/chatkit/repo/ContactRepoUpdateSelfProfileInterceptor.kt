/*
 * Reloads the logged-in user's own profile. A coroutine on Dispatchers.Default fetches the current
 * account's user info and stores it as the cached current user. It then switches to the main
 * thread and sends each ContactRepo contact observer an Update change for that user.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im2.listener.ContactChangeType
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend
import com.netease.yunxin.kit.corekit.im2.provider.LoginProvider
import com.netease.yunxin.kit.corekit.im2.provider.V2UserInfoProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object ContactRepoUpdateSelfProfileInterceptor : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        CoroutineScope(Dispatchers.Default).launch {
            // The !! throws inside the coroutine if LoginProvider returns no current account.
            val currentAccount = LoginProvider.currentAccount()!!
            val latestUsersInfo = V2UserInfoProvider.getUserList(listOf(currentAccount)).value
            // A null or empty lookup leaves the cache unchanged and notifies no one.
            if (!latestUsersInfo.isNullOrEmpty()) {
                // 更新缓存的登录信息
                LoginProvider.setCurrentUser(latestUsersInfo.first())
                withContext(Dispatchers.Main) {
                    // The friend part is left null; only userInfo is filled, from the first
                    // fetched entry.
                    UserWithFriend(latestUsersInfo.first().accountId, null).apply {
                        userInfo = latestUsersInfo.first()
                    }.let {
                        for (listener in ContactRepo.contactObserverSet) {
                            listener.onContactChange(ContactChangeType.Update, listOf(it))
                        }
                    }
                }
            }
        }
    }
}
