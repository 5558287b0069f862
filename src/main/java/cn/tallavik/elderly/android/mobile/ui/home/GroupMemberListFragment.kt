/*
 * Shows a team's members in a four-column grid, lets the user pick members for a group video call,
 * and reports the picked and on-call counts to the parent through the fragment result API. Members
 * load through HomeViewModel on the first resume and on pull-to-refresh. The observer in
 * initViewModel copies the stored selection onto each fresh list before submitting it. Selection
 * lives in memberSelectStateMap, keyed by uid and kept apart from the list items so that it
 * survives reloads; each item's isChecked is only a copy used for drawing.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.GroupMembersAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentFamilyGroupListBinding
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.CallState
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.hjq.shape.view.ShapeButton
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class GroupMemberListFragment :
    AppBaseFragment<FragmentFamilyGroupListBinding>() {

    companion object {
        /** Request key of the member counts this page reports to the home screen. */
        const val KEY_MEMBER_COUNT_RESULT = "key_fragment_result_member_count"
    }

    override fun getLayoutId(): Int = R.layout.fragment_family_group_list
    /**
     * Set on the first onResume so the member list is fetched once, not on every return to this
     * page.
     */
    internal var isDataLoaded = false
    val teamId: String?  by lazy {  arguments?.getString("key_fragment_team_id") }

    internal val teamName: String? by lazy { arguments?.getString("key_fragment_title_name") }
    private val groupsViewModel: HomeViewModel by viewModels()
    /**
     * Holds uid to selected state; entries are set to false on deselect rather than removed, so
     * counts must filter on true.
     */
    private  val memberSelectStateMap:HashMap<Long,Boolean> = hashMapOf()

    internal val membersAdapter: GroupMembersAdapter by lazy {
        GroupMembersAdapter(true).apply {
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.common_dialog_fragment_loading)
            // Tapping a member toggles its selection, redraws only that row and reports the new
            // selected count.
            setOnItemClickListener { adapter, view, position ->
                val currentUser = items[position]
                val currentCallState = currentUser.callState
                // 已经是视频通话的朋友，不用处理直接跳过
                if (currentCallState == CallState.ON_CALL) {
                    return@setOnItemClickListener
                }
                // 参与视频通话的成员
                val temMemberSelectStateMap = memberSelectStateMap
                val userId = currentUser.uid
                // A member seen before flips its current isChecked; a member tapped for the first
                // time becomes selected.
                if (temMemberSelectStateMap.containsKey(userId)) {
                    temMemberSelectStateMap[userId!!.toLong()] = !currentUser.isChecked
                } else {
                    temMemberSelectStateMap[userId!!.toLong()] = true
                }
                currentUser.isChecked = temMemberSelectStateMap[userId]!!
                // The payload makes this a partial rebind of the row instead of a full one.
                adapter.notifyItemChanged(position, false)
                // 通知成员变化
                notifyMemberCountChanged()
            }
        }
    }

    override fun initView() {
        binding.rvFamilyGroup.apply {
            adapter = membersAdapter
            layoutManager = QuickGridLayoutManager(requireContext(), 4)
            // With no item animator, partial row updates redraw in place without change
            // animations.
            itemAnimator = null
            val spanCount = 4
            val spaceHeight = context.resources.getDimension(R.dimen.dp_24).toInt()
            // The spacing comes from a dimension resource and is converted to whole pixels; false
            // keeps the outer edges without spacing.
            addItemDecoration(GridSpacingItemDecoration(spanCount, spaceHeight, false))
        }
        binding.refreshLayout.setOnRefreshListener {
            fetchGroupMembers()
        }
    }

    fun fetchGroupMembers() {
        groupsViewModel.getGroupMembers(teamId)
    }

    override fun initViewModel() {
        groupsViewModel.groupMemberListLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            // A null list means loading failed, so the state view becomes an error view whose
            // refresh button fetches again.
            if (it == null) {
                membersAdapter.setStateViewLayout(
                    requireContext(),
                    R.layout.layout_list_state_erorr_view
                )
                membersAdapter.stateView?.findViewById<ShapeButton>(R.id.btnRefresh)?.click(750) {
                    fetchGroupMembers()
                }
            } else {
                // Each fresh member takes its selection from the map, so a refresh keeps earlier
                // picks; unknown uids default to unselected.
                val newList = it.list.map { member ->
                    val isSelected =
                        memberSelectStateMap.getOrDefault(member.uid, false)
                    member.isChecked = isSelected
                    member
                }
                // The calling count is taken in the commit callback, after the adapter holds the
                // new items, so it counts the new list.
                membersAdapter.submitList(newList) {
                   val callingCount = getCurrentCallingCount()
                    // 构建事件数据
                    notifyMemberStatusChanged(callingCount)
                }
            }
        }
        groupsViewModel.onGroupCallingLiveData.observe(this) {
            groupsViewModel.onGroupCallingLiveData.value?.let { 
                // Reports the first value of the calling pair as the on-call count.
                notifyMemberStatusChanged(it.first)
            }

        }
        // Shows the error as a toast and stops the pull-to-refresh spinner, which would otherwise
        // keep spinning.
        groupsViewModel.errorTip.observe(this) {
            requireContext().let { context ->
                S.toastError(context, it.orEmpty())
            }
            binding.refreshLayout.finishRefresh()
        }
    }

    fun notifyMemberCountChanged(){
        // Skips reporting while the fragment is detached, because setFragmentResult needs a
        // fragment manager.
        if (!isAdded || activity == null) return
        // Both reports share one request key, so the receiver tells them apart by which bundle key
        // is present.
        setFragmentResult(KEY_MEMBER_COUNT_RESULT, bundleOf(
            "key_bundle_member_count_selected" to getCurrentSelectedCount()
        ))
    }

    fun notifyMemberStatusChanged(callingCount:Int? = getCurrentCallingCount()){
        if (!isAdded || activity == null) return
        setFragmentResult(KEY_MEMBER_COUNT_RESULT, bundleOf(
            "key_bundle_member_count_calling" to callingCount
        ))
    }


    /**
     * Counts the adapter's current items that report isOnCalling().
     */
    private fun getCurrentCallingCount(): Int {
        val newList = membersAdapter.items.filter { member ->
            return@filter member.isOnCalling()
        }
        return newList.size
    }

    fun getCurrentSelectedCount():Int{
        // Only true entries count; for example, an entry of one true and one false gives 1.
        return memberSelectStateMap.filter {
            it.value==true
        }.size
    }

    /**
     * Starts one async task per adapter item in the receiver scope; the item whose uid matches
     * copies the new call state, alias, nickname and avatar, redraws its row and reports the
     * calling count again.
     */
    fun CoroutineScope.notifyMemberInfoChanged(newMember: GroupMemberInfo){
        val jobList: List<Deferred<Unit>> = membersAdapter.items.mapIndexed { index, member ->
            async {
                if (member.uid == newMember.uid) {
                    member.callState = newMember.callState
                    member.alias = newMember.alias
                    member.nickname = newMember.nickname
                    member.avatar = newMember.avatar
                    membersAdapter.notifyItemChanged(index)
                    notifyMemberStatusChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isDataLoaded) {
            isDataLoaded = true
            fetchGroupMembers()
        }
        // Both counts are sent again on every resume, so the parent gets current values after
        // returning to this page.
        notifyMemberCountChanged()
        notifyMemberStatusChanged()
    }

    // 重置选中状态
    fun resetMemberSelectState(){
        // Clearing the map and unchecking each row together keeps the drawn checks in step with
        // the counted selection, which is now 0.
        memberSelectStateMap.clear()
        membersAdapter.items.forEachIndexed { index, groupMemberInfo ->
            groupMemberInfo.isChecked = false
            membersAdapter.notifyItemChanged(index,false)
        }
        notifyMemberCountChanged()
    }
}
