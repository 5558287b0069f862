/*
 * Acts as the ok or fail lambda for ApiDSL and routes a ResultData by classId. 0 stores a single
 * member, 1 clears it, 2 stores the member list, and any other id clears the list when desc is
 * non-null. In branches 0 and 2, a null result or null data leaves the value unchanged.
 */
package cn.tallavik.elderly.library.ui.viewmodel

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.network.model.ResultData

class ChatRoomViewModelCallback(
    private val viewModel: ChatRoomViewModel,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> (p1 as ResultData<GroupMemberInfo>?)?.let {
                it.data?.let { data -> viewModel._groupMemberInfo.value = data }
            }

            // Unlike 0 and 2, this cast is not null-safe and the value is cleared whatever the
            // result holds.
            1 -> (p1 as ResultData<*>).run {
                viewModel._groupMemberInfo.value = null
            }

            2 -> (p1 as ResultData<List<GroupMemberInfo>>?)?.let {
                it.data?.let { data -> viewModel._groupMemberListLiveData.value = data }
            }

            else -> (p1 as ResultData<*>).run {
                if (desc != null) viewModel._groupMemberListLiveData.value = null
            }
        }
    }
}
