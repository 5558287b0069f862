/*
 * Groups member entries under an optional on-call state and count, extending PageBaseInfo.
 */
package cn.tallavik.elderly.library.data.model.bean

import cn.tallavik.elderly.library.data.model.enums.OnCallState

data class MemberGroup(
    var list: List<GroupMemberInfo>,
    var type: OnCallState? = null,
    var onCallCount: Int? = null
) : PageBaseInfo()
