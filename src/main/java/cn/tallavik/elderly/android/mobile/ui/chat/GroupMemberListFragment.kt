/*
 * Shows the channel's group members in a four-column grid where a tap toggles each member's check
 * mark, and sends call invitations to the checked members. Member data comes from the
 * activity-scoped ChatRoomViewModel: initViewModel registers an observer on its member list and
 * then requests the members of the channel's team. The invite button first checks the selection
 * against the call's member limit. When within the limit, doInvite invites each member
 * concurrently, publishes the checked list as a fragment result and calls exit.
 */
package cn.tallavik.elderly.android.mobile.ui.chat

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.GroupMembersAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentGroupMemberToInviteListBinding
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.ChannelInfo
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.im.GroupCall
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.viewmodel.ChatRoomViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class GroupMemberListFragment : AppBaseFragment<FragmentGroupMemberToInviteListBinding>() {
    val viewModel: ChatRoomViewModel by activityViewModels()

    /**
     * Computed once on first access and then cached, so later changes to channelInfo are not seen;
     * falls back to 9 when there is no channel info.
     */
    val maxMember by lazy {
        viewModel.channelInfo?.maxMembers ?: 9
    }

    /**
     * Last toggled state per uid, written on every tap so checks can be put back after the member
     * list is fetched again.
     */
    val memberSelectStateMap = hashMapOf<Long, Boolean>()

    val membersAdapter by lazy {
        GroupMembersAdapter(false).apply {
            isStateViewEnable = true
            setStateViewLayout(
                requireContext(),
                R.layout.common_dialog_fragment_loading
            )
            // The check state lives on the item itself, which getItemsSelected reads;
            // notifyItemChanged redraws only the tapped cell, and itemAnimator is null so that
            // redraw has no change animation.
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    it.isChecked = !it.isChecked
                    memberSelectStateMap[it.uid] = it.isChecked
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_group_member_to_invite_list

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                exit()
            }
        })
        binding.rvFamilyGroup.apply {
            adapter = membersAdapter
            layoutManager = QuickGridLayoutManager(requireContext(), 4)
            itemAnimator = null
            // The dimension resource is converted to pixels and truncated to an Int for the grid
            // spacing.
            val spacingInPx = context.resources.getDimension(R.dimen.dp_24).toInt()
            addItemDecoration(
                GridSpacingItemDecoration(
                    4, spacingInPx, false
                )
            )
        }

        // 下拉刷新重新获取成员
        binding.refreshLayout.setOnRefreshListener(ChatRoomActivityLambda24(this))
        binding.btnInvite.click {
            // 超出通话人数上限时提示，否则发起邀请
            if (checkInviteMemberCount()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_max_call_member_member_tip, maxMember),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                doInvite()
            }
        }
    }

    override fun initViewModel() {
        // 成员结果：结束刷新，失败显示重试，成功恢复勾选状态
        viewModel._groupMemberListLiveData.observe(this, ChatRoomActivityLambda18(2, this))
        fetchGroupMembers()
    }

    /**
     * Does nothing unless the host is ChatRoomActivity and its invite fragment is added; otherwise
     * it removes that fragment and smooth-scrolls rvMember to page 1.
     */
    fun exit() {
        // 退出当前页面
        (activity as? ChatRoomActivity)?.let {
            val inviteMemberFragment = it.inviteMemberFragment

                if (inviteMemberFragment?.isAdded == true) {
                    it.supportFragmentManager.commit {
                        it.inviteMemberFragment?.let { fragment -> remove(fragment) }
                    }
                    it.binding.rvMember.setCurrentItem(1, true)
                }
        }
    }

    fun fetchGroupMembers() {
        viewModel.getGroupMembers(viewModel.channelInfo?.teamId)
    }

    /**
     * True means over the limit. Example: maxMember 9, 6 uids already in the call and 4 checked
     * gives 10 > 9, so the toast shows. With nothing checked it returns false, so doInvite runs
     * with an empty list.
     */
    fun checkInviteMemberCount(): Boolean {
        val selectedMembers = getItemsSelected()
        return if (selectedMembers.isEmpty()) {
            false
        } else {
            val chatRoomActivity = activity as? ChatRoomActivity
            val currentMemberCount = chatRoomActivity?.bridge?.memberUidList?.size ?: 0
            selectedMembers.size + currentMemberCount > maxMember
        }
    }

    fun inviteMembers(channelInfo: ChannelInfo) {
        doInvite()
    }

    fun getItemsSelected(): ArrayList<GroupMemberInfo> =
        membersAdapter.items.filterTo(ArrayList()) { it.isChecked }

    /**
     * Does nothing when channelInfo is null. One timestamp key is shared by every invite in the
     * batch. The current user is dropped from the list, or no one is dropped if user info is
     * missing. An exception from any invite is rethrown by awaitAll, so the result and exit steps
     * are skipped.
     */
    private fun doInvite() {
        viewModel.channelInfo?.let {
            lifecycleScope.launch {
                val key = System.currentTimeMillis()
                // 排除当前登录用户自己
                val selectedMembers = getItemsSelected()
                    .filter { member ->
                        val userId = UserDataManager.getUserInfo()?.userId
                        userId == null || member.uid != userId
                    }

                // 邀请成员
                selectedMembers.map { member ->
                    async(Dispatchers.IO) {
                        // 邀请成员
                        GroupCall.instance().invite(
                            it.channelId,
                            member.uid.toString(),
                            key.toString()
                        )
                    }
                }.awaitAll()

                // 拉群成功后，退出页面并返回
                if (isAdded && activity != null) {
                    // The bundle is built from getItemsSelected again, so it still includes the
                    // current user if that member was checked.
                    setFragmentResult(KEY_BUNDLE_MEMBER_INVITED, bundleOf((KEY_BUNDLE_MEMBER_INVITED to getItemsSelected())))
                    exit()
                }
            }
        }
    }

    companion object {
        /**
         * Used both as the fragment result request key and as the bundle key for the invited list.
         */
        const val KEY_BUNDLE_MEMBER_INVITED = "key_bundle_member_invited"
    }
}
