/*
 * Handles the chat room's single-argument callbacks, with caseId choosing the action and target
 * cast to the type that case needs. Case 0 hides the duration-limit layout. Case 1 runs the invite
 * check and invite. Case 2 shows the fetched member list or an error state. Any other id fetches
 * the members again. A target of the wrong type throws ClassCastException at the cast.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ActivityChatRoomBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import com.hjq.shape.view.ShapeButton
import kotlinx.coroutines.launch

// caseId selects the callback; target is the binding or fragment it works on.
class ChatRoomActivityLambda18(val caseId: Int, val target: Any) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (caseId) {
            // INVISIBLE hides the layout but keeps its space in the layout.
            0 -> {
                (target as ActivityChatRoomBinding).layoutDurationLimit.visibility = View.INVISIBLE
            }
            1 -> {
                val fragment = target as GroupMemberListFragment
                // When the check returns true, a toast naming maxMember is shown and no one is
                // invited.
                if (fragment.checkInviteMemberCount()) {
                    val context = fragment.requireContext()
                    S.toastSuccess(context, "群组通话人数最多支持" + fragment.maxMember + "人")
                } else {
                    val channelInfo = fragment.viewModel.channelInfo
                    if (channelInfo != null) {
                        // Runs the invite in the fragment's lifecycleScope, so it is cancelled if
                        // the fragment is destroyed. Without channelInfo, nothing happens.
                        fragment.lifecycleScope.launch {
                            fragment.inviteMembers(channelInfo)
                        }
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<GroupMemberInfo>?
                val fragment = target as GroupMemberListFragment
                // The refresh indicator is stopped on both the null path and the success path.
                fragment.binding.refreshLayout.finishRefresh()
                // A null list is treated as a failed load and shows the error state view.
                if (list == null) {
                    val context = fragment.requireContext()
                    fragment.membersAdapter.setStateViewLayout(context, R.layout.layout_list_state_erorr_view)
                    val stateView = fragment.membersAdapter.stateView
                    if (stateView != null) {
                        val button = stateView.findViewById<ShapeButton>(R.id.btnRefresh)
                        // The retry button gets a caseId 3 instance. That instance falls to the
                        // else branch and calls fetchGroupMembers again.
                        button?.click(750L, ChatRoomActivityLambda18(3, fragment))
                    }
                } else {
                    // Restore each member's selection state before showing the list.
                    fragment.membersAdapter.submitList(list.map { memberInfo ->
                        memberInfo.isChecked = fragment.memberSelectStateMap.getOrDefault(memberInfo.uid, false)
                        // Each member is changed in place. A uid that is missing from
                        // memberSelectStateMap becomes unchecked, so {7 to true} checks uid 7 and
                        // clears every other member.
                        memberInfo
                    })
                    // The call layout is shown only after a list loads successfully.
                    fragment.binding.layoutCall.visibility = View.VISIBLE
                }
            }
            else -> (target as GroupMemberListFragment).fetchGroupMembers()
        }
    }
}
