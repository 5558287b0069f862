/*
 * Lets the user pick group members for one of three operations chosen by the handle type:
 * inviting, removing, or transferring the admin role. The caller builds the Intent with
 * launchIntent, passing the team id, the existing members, the create flag and the handle type.
 * initViewModel picks a selector strategy and fills the grouped contact list, either from device
 * contacts loaded by DeviceViewModel or from the passed-in members. Child clicks go to that
 * strategy, which manages memberSelectedAdapter. The done buttons call selectDone, after which the
 * selection is returned to the caller or an admin transfer request runs.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.GroupMemberSelectedAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityGroupMemberSelectBinding
import cn.tallavik.elderly.android.mobile.ui.device.contacts.DeviceContactsGroupAdapter
import cn.tallavik.elderly.android.mobile.ui.device.groups.strategy.AddRemoveMemberSelector
import cn.tallavik.elderly.android.mobile.ui.device.groups.strategy.StrategyContext
import cn.tallavik.elderly.android.mobile.ui.device.groups.strategy.TransferAdminSelector
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.android.mobile.widget.GroupLinearItemDecoration
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.DeviceContactsMemberWrapper
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 群成员选择页
 */
class GroupMemberSelectActivity : AppBaseActivity<ActivityGroupMemberSelectBinding>(R.layout.activity_group_member_select) {

    // 设备相关逻辑模型
    private val deviceViewModel: DeviceViewModel by viewModels()

    // 选择策略上下文
    private var selectorStrategy: StrategyContext? = null

    // 选择的成员数据
    private val memberSelectedAdapter: GroupMemberSelectedAdapter by lazy {
        GroupMemberSelectedAdapter()
    }

    // 选择成员前群内的人员
    private val membersSelected: ArrayList<GroupMemberInfo>? by lazy {
        // On API 33 and above the typed overload is used; older releases fall back to the untyped
        // call. Both give null when the extra is absent, and every reader of this list checks for
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(KEY_MEMBERS, GroupMemberInfo::class.java)
        } else {
            intent.getParcelableArrayListExtra(KEY_MEMBERS)
        }
    }

    // 当前操作类型
    private val handleType by lazy {
        // The default of -1 matches neither GROUP_INVITE_MEMBER nor GROUP_TRANSFER. A missing
        // extra therefore falls into the removal branch of initViewModel and gets
        // AddRemoveMemberSelector.
        intent.getIntExtra(KEY_HANDLE, -1)
    }

    // 当前群组id
    private val teamId: Long by lazy {
        // Defaults to 0 when the caller supplied no team id.
        intent.getLongExtra(KEY_TEAM_ID, 0)
    }

    // 是否是新建
    private val isNewCreate by lazy {
        intent.getBooleanExtra(KEY_CREATE, false)
    }

    // 设备联系人分组成员数据
    private val deviceContactsGroupAdapter: DeviceContactsGroupAdapter by lazy {
        DeviceContactsGroupAdapter(this, handleType, true).apply {
            setOnChildClickListener { _, _, groupPosition, childPosition ->
                val item = contactMembersGroupList?.getOrNull(groupPosition)?.members?.getOrNull(childPosition)
                if (item != null) {
                    selectorStrategy?.selector?.onItemSelectEvent(this, groupPosition, childPosition)
                }
            }
        }
    }

    /**
     * 添加或移除处理完成后，返回选中的成员并关闭页面
     */
    private fun finishAddOrRemove() {
        val intent = Intent()
        // The adapter items are copied into a new ArrayList because the extra requires an
        // ArrayList. The handle type is echoed back so the caller can tell which operation
        // produced the result.
        intent.putParcelableArrayListExtra(KEY_MEMBERS, ArrayList(memberSelectedAdapter.items))
        intent.putExtra(KEY_HANDLE, handleType)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 构建一个Intent用于启动该Activity
     */
    companion object {
        private const val KEY_MEMBERS = "KEY_MEMBERS"
        private const val KEY_HANDLE = "KEY_HANDLE"
        private const val KEY_CREATE = "KEY_CREATE"
        private const val KEY_TEAM_ID = "KEY_TEAM_ID"

        // 邀请成员
        private const val GROUP_INVITE_MEMBER = 100

        // 转让管理员
        private const val GROUP_TRANSFER = 300

        /**
         * Packs the four extras that the lazy properties above read back with the same keys.
         */
        fun launchIntent(
            context: Context,
            teamId: Long,
            members: ArrayList<GroupMemberInfo>,
            isCreate: Boolean,
            handleType: Int
        ): Intent {
            return Intent(context, GroupMemberSelectActivity::class.java).apply {
                putParcelableArrayListExtra(KEY_MEMBERS, members)
                putExtra(KEY_HANDLE, handleType)
                putExtra(KEY_CREATE, isCreate)
                putExtra(KEY_TEAM_ID, teamId)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化状态栏
        ImmersionBar.with(this).apply {
            titleBar(binding.toolbar)
        }.init()
        // 设置标题栏点击事件
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        // 给RecyclerView设置适配器
        binding.rvContactMember.apply {
            adapter = deviceContactsGroupAdapter
            addItemDecoration(GroupLinearItemDecoration(this@GroupMemberSelectActivity, deviceContactsGroupAdapter))
            itemAnimator = null
        }
        // 给RecyclerView设置适配
        binding.rvGroupMemberSelect.adapter = memberSelectedAdapter
        // 右侧按钮
        binding.btnMemberSelectedCount.click {
            selectorStrategy?.let {
                // The strategy decides whether the selection is acceptable and, if so, runs the
                // callback. The second argument is the negation of isNewCreate.
                it.selector?.selectDone(memberSelectedAdapter.items, !isNewCreate) {
                    // 选择完成，返回结果
                    finishAddOrRemove()
                }
            }
        }
        // 转让管理员
        binding.tvActionTransferAdmin.click {
            selectorStrategy?.let {
                it.selector?.selectDone(memberSelectedAdapter.items, false) {
                    // Only the first selected member becomes the transfer target; if nothing is
                    // selected, no request is made.
                    val member = memberSelectedAdapter.items.firstOrNull()
                    member?.let {
                        // 执行变更
                        lifecycleScope.launch {
                            // The result pair carries a success flag and a message to show. The
                            // page closes with RESULT_OK on both success and failure.
                            DeviceViewModel.transferDevice(member.uid)
                                .onStart { startLoading() }
                                .collect { result ->
                                    stopLoading()
                                    if (result.first) {
                                        S.toastSuccess(this@GroupMemberSelectActivity, result.second)
                                    } else {
                                        S.toastError(this@GroupMemberSelectActivity, result.second)
                                    }
                                    setResult(RESULT_OK)
                                    finish()
                                }
                        }
                    }
                }
            }
        }
    }

    override fun initViewModel() {
        // 已选的成员
        val selectedMemberIds = membersSelected?.map { it.uid }?.toLongArray()
        // 跟新设备联系人
        deviceViewModel.deviceContactsLiveData.observe(this) { deviceMembers ->
            deviceMembers?.let {
                // In transfer mode every contact can be chosen. Otherwise, members already in the
                // group start checked: in invite mode they are locked, so they cannot be invited
                // again, while in removal mode they stay selectable so they can be unchecked.
                // Everyone else is selectable.
                deviceMembers.forEachMember { member ->
                    if (handleType == GROUP_TRANSFER) {
                        // 转让管理员
                        member.isSelectable = true
                    } else {
                        if (selectedMemberIds?.contains(member.uid) == true) {
                            member.isChecked = true
                            // 添加列表中不能选择已经存在的选项
                            member.isSelectable = handleType != GROUP_INVITE_MEMBER
                        } else {
                            // 未选中的成员可选
                            member.isSelectable = true
                        }
                    }
                }
            }
            // 更新数据
            deviceMembers?.groupList?.let {
                // The list is replaced as a whole, so a full refresh is used rather than ranged
                // notifications.
                deviceContactsGroupAdapter.contactMembersGroupList = it
                deviceContactsGroupAdapter.notifyDataSetChanged()
            }
            // 更新选中数量
            selectorStrategy?.selector?.updateSelectedCount(false)
        }
        // 初始化选择策略
        selectorStrategy = StrategyContext().apply {
            // Transfer mode gets TransferAdminSelector and every other handle type gets
            // AddRemoveMemberSelector. This assignment happens after the observer above is
            // registered, so the selector?. call in that observer skips the count update while the
            // strategy is null.
            selector = if (handleType == GROUP_TRANSFER) {
                TransferAdminSelector(this@GroupMemberSelectActivity, binding, memberSelectedAdapter)
            } else {
                AddRemoveMemberSelector(handleType, binding, memberSelectedAdapter)
            }
        }
        // Only invite and transfer query device contacts; the boolean tells getDeviceContacts
        // whether the query is for a transfer.
        if (handleType == GROUP_INVITE_MEMBER || handleType == GROUP_TRANSFER) {
            // 邀请成员或转让管理员，查询设备联系人
            deviceViewModel.getDeviceContacts(this, handleType == GROUP_TRANSFER)
        } else {
            // 移除操作，将群内人员（不含当前设备）作为分组展示
            deviceContactsGroupAdapter.contactMembersGroupList =
                mutableListOf<DeviceContactsMemberWrapper>().apply {
                    add(
                        DeviceContactsMemberWrapper(
                            membersSelected?.mapNotNull {
                                // Drops the current device's own entry, matched by type and by its
                                // uid as a string, so the device cannot remove itself. All other
                                // members are kept.
                                if (it.isDeviceType() && it.uid.toString() == UserDataManager.getCurrentDeviceId())
                                    null
                                else it
                            }?.toMutableList(),
                            "X"
                        )
                    )
                }
            // The removal list is built locally and is shown right away, without waiting for the
            // LiveData observer.
            deviceContactsGroupAdapter.notifyDataSetChanged()
            // 更新选中数量
            selectorStrategy?.selector?.updateSelectedCount(false)
        }
    }

    /**
     * 请求邀请成员进群
     */
    private suspend fun inviteMembers() {
        // Sends only the selected members who were not already in the group. For example, original
        // uids {1, 2} with selection {1, 2, 3} send ["3"]. If the original list is null or empty,
        // every selected member is sent.
        DeviceViewModel.requestInviteGroupMember(teamId, memberSelectedAdapter.items.filter { member ->
            membersSelected.isNullOrEmpty() || membersSelected?.any { member.uid == it.uid } == false
        }.map { member ->
            member.uid.toString()
        }.toTypedArray())
            .onStart { startLoading() }
            .collect { result ->
                stopLoading()
                // On success the selection is returned and the page closes. On failure the page
                // stays open so the user can try again.
                if (result.first) {
                    S.toastSuccess(this, "邀请成功")
                    // 邀请完成，返回结果并关闭页面
                    finishAddOrRemove()
                } else {
                    S.toastError(this, "邀请失败")
                }
            }
    }

    /**
     * 请求移除成员
     */
    private suspend fun removeMembers() {
        // Members of the original list who are no longer selected are kicked. For example,
        // original {1, 2, 3} with selection {1, 3} sends ["2"]. A null original list sends an
        // empty array.
        DeviceViewModel.requestKickGroupMember(teamId, membersSelected?.filter { member ->
            memberSelectedAdapter.items.all { it.uid != member.uid }
        }?.map { member ->
            member.uid.toString()
        }?.toTypedArray() ?: emptyArray())
            .onStart { startLoading() }
            .collect { result ->
                stopLoading()
                // As with inviting, only a successful request returns the result and closes the
                // page.
                if (result.first) {
                    S.toastSuccess(this, "移除成功")
                    // 移除完成，返回结果并关闭页面
                    finishAddOrRemove()
                } else {
                    S.toastError(this, "移除失败")
                }
            }
    }
}
