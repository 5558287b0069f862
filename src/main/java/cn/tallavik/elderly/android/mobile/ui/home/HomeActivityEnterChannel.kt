/*
 * Starts a call of the given type to the listed group members by passing them to startCalling.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.ChatCallType

internal suspend fun HomeActivity.enterChannel(groupMemberList: List<GroupMemberInfo>, callType: ChatCallType) {
    startCalling(groupMemberList, callType)
}
