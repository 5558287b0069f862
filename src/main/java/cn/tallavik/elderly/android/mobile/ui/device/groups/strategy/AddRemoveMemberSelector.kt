/*
 * Drives the group member picker in either add mode (mode 100) or remove mode. The constructor
 * sets the toolbar title and fixes the mode. onItemSelectEvent flips a contact's checked flag,
 * mirrors it in the selected-members adapter and then refreshes the done button through
 * updateSelectedCount. selectDone reports ActionAddRemove to the caller. In remove mode with
 * confirm set, it does so only after the user accepts a popup.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups.strategy

import android.annotation.SuppressLint
import cn.tallavik.elderly.android.mobile.adapter.GroupMemberSelectedAdapter
import cn.tallavik.elderly.android.mobile.databinding.ActivityGroupMemberSelectBinding
import cn.tallavik.elderly.android.mobile.ui.device.contacts.DeviceContactsGroupAdapter
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import com.lxj.xpopup.XPopup
import cn.tallavik.elderly.android.mobile.ui.device.groups.strategy.MemberSelector.Action

/**
 * 添加或移除群成员
 */
class AddRemoveMemberSelector(
    mode: Int,
    private val viewBinding: ActivityGroupMemberSelectBinding,
    private val memberSelectedAdapter: GroupMemberSelectedAdapter
) : MemberSelector {
    
    /**
     * Counts toggles made through onItemSelectEvent in add mode, e.g. check, check, uncheck gives
     * 1; it is clamped to zero before each use.
     */
    private var initialMembersSelectedCount = 0
    private val isAddMode: Boolean
    
    init {
        // Any mode other than 100 is treated as remove.
        val title = if (mode == 100) "选择成员" else "移除群成员"
        viewBinding.toolbar.title = title
        isAddMode = mode == 100
    }
    
    override fun onItemSelectEvent(adapter: DeviceContactsGroupAdapter, groupPosition: Int, childPosition: Int) {
        // 选择状态保存在模型的 isChecked 上，直接翻转并刷新
        val member = adapter.getItem(groupPosition, childPosition)
        // Missing or non-selectable rows are ignored, so neither the flag nor the selected list
        // changes.
        if (member == null || !member.isSelectable) return
        member.isChecked = !member.isChecked
        adapter.notifyChildChanged(groupPosition, childPosition)
        // 同步已选列表及计数
        if (member.isChecked) {
            memberSelectedAdapter.add(member)
            if (initialMembersSelectedCount < 0) {
                initialMembersSelectedCount = 0
            }
            initialMembersSelectedCount++
            updateSelectedCount(enable = false)
        } else {
            // Looks the entry up by uid rather than by reference.
            val index = memberSelectedAdapter.items.indexOfFirst { it.uid == member.uid }
            memberSelectedAdapter.removeAt(index)
            if (initialMembersSelectedCount < 0) {
                initialMembersSelectedCount = 0
            }
            initialMembersSelectedCount--
            updateSelectedCount(enable = true)
        }
    }
    
    override fun selectDone(
        membersSelected: List<GroupMemberInfo>,
        confirm: Boolean,
        function: (Action) -> Unit,
    ) {
        // Adding never asks for confirmation, whatever confirm says; membersSelected is not read
        // by this class.
        if (isAddMode) {
            function.invoke(Action.ActionAddRemove)
            return
        }
        if (confirm) {
            XPopup.Builder(viewBinding.root.context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ConfirmCenterPopupView(viewBinding.root.context).apply {
                    contentText = "确认将该用户从本群组中移除？\n移除后，该成员不会被移出设备通讯录"
                    confirmText = "确认"
                    cancelText = "忽略"
                    onClickCancel = { dismiss() }
                    onClickConfirm = { function.invoke(Action.ActionAddRemove) }
                }).show()
        } else {
            function.invoke(Action.ActionAddRemove)
        }
    }
    
    @SuppressLint("SetTextI18n")
    override fun updateSelectedCount(enable: Boolean) {
        // Remove mode counts every entry in the selected adapter, while add mode counts only
        // toggles made here.
        val selectedCount = if (isAddMode) {
            if (initialMembersSelectedCount < 0) {
                initialMembersSelectedCount = 0
            }
            initialMembersSelectedCount
        } else {
            this.memberSelectedAdapter.itemCount
        }
        viewBinding.btnMemberSelectedCount.apply {
            // For example, 3 gives "完成(3)" and an enabled button, while 0 gives a plain "完成" whose
            // enabled state comes from the argument.
            if (selectedCount > 0) {
                text = "完成($selectedCount)"
                isEnabled = true
            } else {
                text = "完成"
                isEnabled = enable
            }
        }
    }
}
