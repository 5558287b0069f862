package cn.tallavik.elderly.library.data.ext

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo

/**
 * 被邀请的成员: every member except the one whose uid (as text) is [mainPersonId], i.e. the caller.
 */
fun filterInvitees(mainPersonId: String?, members: List<GroupMemberInfo>): List<GroupMemberInfo> =
    members.filter { it.uid.toString() != mainPersonId }
