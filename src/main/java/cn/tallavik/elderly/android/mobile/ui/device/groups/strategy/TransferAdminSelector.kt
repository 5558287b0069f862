/*
 * Single-choice selector for handing group admin rights to another member. The constructor
 * switches the screen to transfer mode: it sets the title, shows the transfer action and hides the
 * count button. onItemSelectEvent unchecks the row recorded in lastSelectPair, checks the tapped
 * one and stores the chosen member at index 0 of the selected adapter. It enables the transfer
 * action on the first valid pick. selectDone reads the first selected member and, unless that
 * member is the current user, asks for confirmation before reporting ActionTransferAdmin.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups.strategy

import android.view.View
import cn.tallavik.elderly.android.mobile.adapter.GroupMemberSelectedAdapter
import cn.tallavik.elderly.android.mobile.databinding.ActivityGroupMemberSelectBinding
import cn.tallavik.elderly.android.mobile.ui.device.contacts.DeviceContactsGroupAdapter
import cn.tallavik.elderly.android.mobile.ui.device.groups.GroupMemberSelectActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import com.lxj.xpopup.XPopup
import cn.tallavik.elderly.android.mobile.ui.device.groups.strategy.MemberSelector.Action

/**
 * 转移群管理员，选择一个保留
 *
 * @property memberSelectedAdapter 用于保存已选择的新管理员
 */
class TransferAdminSelector(
    private val context: GroupMemberSelectActivity,
    private val viewBinding: ActivityGroupMemberSelectBinding,
    private val memberSelectedAdapter: GroupMemberSelectedAdapter,
) : MemberSelector {
    
    init {
        viewBinding.toolbar.title = "指定一名新的管理员"
        viewBinding.tvActionTransferAdmin.visibility = View.VISIBLE
        // The count button is hidden here, which is why updateSelectedCount does nothing.
        viewBinding.btnMemberSelectedCount.visibility = View.GONE
    }

    /**
     * 记录上一次选中的 (groupPosition, childPosition)
     */
    private var lastSelectPair = Pair(-1, -1)

    override fun onItemSelectEvent(adapter: DeviceContactsGroupAdapter, groupPosition: Int, childPosition: Int) {
        // 取消上一选中项，选中当前项
        val item = adapter.getItem(groupPosition, childPosition)?.takeIf { it.isSelectable } ?: return
        val (lastGp, lastCp) = lastSelectPair
        // Tapping the row that is already selected leaves the check state untouched, so a second
        // tap never deselects it.
        if (groupPosition != lastGp || childPosition != lastCp) {
            adapter.getItem(lastGp, lastCp)?.let {
                it.isChecked = false
                adapter.notifyChildChanged(lastGp, lastCp)
            }
            item.isChecked = true
            lastSelectPair = Pair(groupPosition, childPosition)
            adapter.notifyChildChanged(groupPosition, childPosition)
        }
        // 若已被记录为新管理员，则无需重复加入已选列表
        val existing = memberSelectedAdapter.items.firstOrNull()
        if (existing != null && existing.uid == item.uid) return
        // The first pick is appended; later picks overwrite slot 0, e.g. picking A then B leaves B
        // at index 0.
        if (memberSelectedAdapter.items.isEmpty()) {
            memberSelectedAdapter.add(item)
        } else {
            memberSelectedAdapter.set(0, item)
        }
        // The transfer action is enabled by the first valid pick, and nothing in this class
        // disables it again.
        if (!viewBinding.tvActionTransferAdmin.isEnabled) {
            viewBinding.tvActionTransferAdmin.isEnabled = true
        }
    }

    override fun selectDone(
        membersSelected: List<GroupMemberInfo>,
        confirm: Boolean,
        function: (Action) -> Unit,
    ) {
        // With nothing selected the call returns silently; the confirm argument is not used, so a
        // transfer always asks first.
        val newAdmin = membersSelected.firstOrNull() ?: return
        // The uid is compared as a string with the logged-in user id. Choosing yourself only shows
        // a toast and never calls the callback.
        if (newAdmin.uid.toString() == UserDataManager.getUserId()) {
            S.genericToast("您已经是管理员")
        } else {
            val contentText = "确定转移管理员权限给:'${newAdmin.nickname}'"
            val confirmPopupView = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ConfirmCenterPopupView(context).apply {
                    this.contentText = contentText
                    confirmText = "确认"
                    cancelText = "取消"
                    onClickCancel = { dismiss() }
                    // The callback runs only on confirm; cancel just dismisses the popup.
                    onClickConfirm = {
                        function.invoke(Action.ActionTransferAdmin)
                    }
                })
            confirmPopupView.show()
        }
    }
    
    /**
     * Nothing to update, because the init block hides the count button in transfer mode.
     */
    override fun updateSelectedCount(enable: Boolean) {
        // nothing to do
    }
}
