/*
 * Shows a screen that either creates a device group or edits an existing one, chosen by the handle
 * type extra, where 1 means create and any other value means edit. Members sit in a five-column
 * grid built through QuickAdapterHelper: in create mode a header cell for the current device, then
 * mAdapter, then add and remove footers. The footers open GroupMemberSelectActivity through
 * activityLauncher and record currentSelectMode, which the result callback reads later. In create
 * mode the returned members change mAdapter locally; in edit mode they go to the view model as
 * invite or kick requests. View model LiveData stops the loading state, shows toasts and finishes
 * the screen.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.FooterAddMemberAdapter
import cn.tallavik.elderly.android.mobile.adapter.FooterRemoveMemberAdapter
import cn.tallavik.elderly.android.mobile.adapter.GroupCreateAdapter
import cn.tallavik.elderly.android.mobile.adapter.MainDeviceHeaderMemberAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityGroupCreateBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.GroupCreateViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import cn.tallavik.elderly.library.ui.ext.onDefaultResultActivity
import com.chad.library.adapter4.QuickAdapterHelper
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch

class GroupCreateActivity : AppBaseActivity<ActivityGroupCreateBinding>(R.layout.activity_group_create) {

    companion object {

        /**
         * Builds the intent this screen reads. The default handleType of 1 opens create mode. The
         * groupId default of -1 only applies to this builder, because teamId falls back to 0 when
         * the extra is missing entirely.
         */
        fun launchIntent(
            context: Context,
            handleType: Int = 1,
            groupId: Long = -1L,
            teamName: String = "未命名"
        ): Intent {
            val intent = Intent(context, GroupCreateActivity::class.java)
            intent.putExtra("KEY_GROUP_HANDLE_TYPE", handleType)
            intent.putExtra("KEY_GROUP_ID", groupId)
            intent.putExtra("KEY_GROUP_NAME", teamName)
            return intent
        }
    }

    lateinit var helper: QuickAdapterHelper

    val mAdapter by lazy { GroupCreateAdapter() }

    /**
     * Read once on first access. isGroupCreateAction compares it with 1, so every other value
     * takes the edit path.
     */
    val groupHandleType by lazy { intent.getIntExtra("KEY_GROUP_HANDLE_TYPE", 1) }

    val teamId by lazy { intent.getLongExtra("KEY_GROUP_ID", 0L) }

    val teamName by lazy { intent.getStringExtra("KEY_GROUP_NAME") }

    /**
     * Handles the list that the member picker returns under KEY_MEMBERS. Inside this block
     * `intent` is the returned data Intent, not the Activity's own intent, so the KEY_HANDLE
     * lookup further down reads the picker's answer.
     */
    val activityLauncher = onDefaultResultActivity {
        it.data?.run {
            val intent = this
            // API 33 and above use the typed overload; older versions fall back to the untyped
            // call.
            val members = (if (Build.VERSION.SDK_INT >= 33) getParcelableArrayListExtra(
                "KEY_MEMBERS",
                GroupMemberInfo::class.java
            ) else getParcelableArrayListExtra("KEY_MEMBERS"))
            members?.run {
                lifecycleScope.launch {
                    // An empty selection only shows a toast and changes nothing.
                    if (this@run.isEmpty()) {
                        S.genericToast("您还未选择成员")
                    } else {
                        var refreshAvailable = false
                        if (isGroupCreateAction()) {
                            // In add mode (100) the picked members are appended without a
                            // duplicate check. In remove mode each picked uid deletes its first
                            // match: with items of uid [5, 7, 9] and a returned list of [7], index
                            // 1 is removed, leaving [5, 9].
                            if (currentSelectMode == 100) {
                                mAdapter.addAll(this@run)
                            } else {
                                this@run.forEach { member ->
                                    val memberIndex = mAdapter.items.indexOfFirst { item ->
                                        item.uid == member.uid
                                    }
                                    if (memberIndex != -1) {
                                        mAdapter.removeAt(memberIndex)
                                    }
                                }
                            }

                            // Inside create mode this leaves the create button enabled only while
                            // mAdapter holds at least one member.
                            binding.setEnableNewCreate(
                                if (isGroupCreateAction()) {
                                    if (isGroupCreateAction() && mAdapter.items.isEmpty()) {
                                        false
                                    } else {
                                        true
                                    }
                                } else {
                                    true
                                })
                        } else if (this@run.isEmpty()) {
                            refreshAvailable = false
                        } else {
                            // Edit mode sends uids as strings. The handle value 100 from the
                            // picker's result means invite; any other value, including a missing
                            // one that defaults to -1, means kick.
                            val members = this@run
                                .map { item ->
                                    item.uid.toString()
                                }
                                .toTypedArray()
                            if (intent.getIntExtra("KEY_HANDLE", -1) == 100) {
                                startLoading()
                                // `== true` counts a null reply as failure. Only a true reply
                                // triggers the member reload below, whose observer then stops the
                                // loading state.
                                refreshAvailable = viewModel.requestInviteGroupMember(teamId.toString(), members) == true
                            } else {
                                startLoading()
                                refreshAvailable = viewModel.requestKickGroupMember(teamId.toString(), members) == true
                            }
                        }
                        if (refreshAvailable) {
                            viewModel.getGroupMembers(teamId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The helper must be built before the header and footers are attached, because
     * addBeforeAdapter and addAfterAdapter use the lateinit helper and would throw if it were not
     * yet initialized.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            ImmersionBar.with(this@GroupCreateActivity)
                .titleBar(toolbar)
                .init()
            // The toolbar back arrow always returns RESULT_OK, the same as the hardware back key
            // in onKeyDown.
            toolbar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick() {
                    setResult(RESULT_OK)
                    finish()
                }
            })

            tvNameGroupRightArrow.click(block = ::toGroupModifyNameActivity)

            tvNameGroupRightArrow.text = teamName
            binding.rvGroupMember.run {
                // The header, members and footers all share this grid of five columns.
                layoutManager = GridLayoutManager(this@GroupCreateActivity, 5)
                helper = QuickAdapterHelper
                    .Builder(mAdapter)
                    .build()
                adapter = helper.adapter
            }

            // Create mode starts with an empty mAdapter, so the create button begins disabled; in
            // edit mode it is always enabled.
            binding.setEnableNewCreate(
                if (isGroupCreateAction()) {
                    if (isGroupCreateAction() && mAdapter.items.isEmpty()) {
                        false
                    } else {
                        true
                    }
                } else {
                    true
                })

            // The current device is shown in a separate header adapter, not in mAdapter. Because
            // of this it is never part of the uids sent on create, which is why an empty mAdapter
            // is rejected at that point.
            if (isGroupCreateAction()) {
                val selfDevice = UserDataManager.getCurrentDeviceInfo()

                selfDevice?.run {
                    val headerAdapter = MainDeviceHeaderMemberAdapter()
                    val data = GroupMemberInfo()
                    // toLong throws NumberFormatException if deviceUid is not numeric.
                    data.uid = this.deviceUid.toLong()
                    data.nickname = this.deviceName
                    data.avatar = this.avatar
                    data.userType = UserType.USER_DEVICE
                    headerAdapter.setItem(data, null)
                    helper.addBeforeAdapter(headerAdapter)
                }
            }

            // Passes a new ArrayList holding the same member objects, the create flag and mode 100
            // to the picker.
            val footerAddAdapter = FooterAddMemberAdapter().apply {
                setOnItemClickListener { adapter, holder, position ->
                    this@GroupCreateActivity
                        .activityLauncher
                        .launch(
                            GroupMemberSelectActivity
                                .launchIntent(
                                    this@GroupCreateActivity,
                                    teamId,
                                    ArrayList(mAdapter.items),
                                    isGroupCreateAction(),
                                    100,
                                )
                        )
                    // Set after launch returns; the result callback runs later, so it sees this
                    // value.
                    currentSelectMode = 100
                }
            }
            helper.addAfterAdapter(footerAddAdapter)

            val footerRemoveAdapter = FooterRemoveMemberAdapter().apply {
                setOnItemClickListener { adapter, holder, position ->
                    if (mAdapter.items.isEmpty()) {
                        S.genericToast("您还未选择成员")
                    } else {
                        // Marks the entry whose uid, as a string, equals the current device's uid
                        // as not selectable. This changes the live item objects in mAdapter.
                        mAdapter.items.forEach {
                            if (UserDataManager.getCurrentDeviceInfo()?.deviceUid == it.uid.toString()) {
                                it.isSelectable = false
                            }
                        }
                        this@GroupCreateActivity
                            .activityLauncher
                            .launch(
                                GroupMemberSelectActivity
                                    .launchIntent(
                                        this@GroupCreateActivity,
                                        teamId,
                                        ArrayList(mAdapter.items.also {
                                            // Clears isChecked on the live items before copying
                                            // them, so the removal picker opens with nothing
                                            // checked.
                                            it.forEach { member ->
                                                member.isChecked = false
                                            }
                                        }),
                                        isGroupCreateAction(),
                                        200
                                    )
                            )
                        currentSelectMode = 200
                    }

                }
            }
            helper.addAfterAdapter(footerRemoveAdapter)

            // The create click validates in a fixed order. A name still equal to the default
            // string resource is rejected first, then an empty member list. Only after both checks
            // pass is the request sent, and its result arrives through groupHandleLiveData, which
            // finishes the screen.
            if (isGroupCreateAction()) {
                binding.toolbar.title = "创建群组"
                binding.tvActionGroupCreate.run {
                    text = "立即创建"
                    click {
                        val uids = mAdapter.items.map { it.uid.toString() }.toTypedArray()
                        if (getString(R.string.string_group_name_default) == binding.tvNameGroupRightArrow.text) {
                            S.toastError(this@GroupCreateActivity, "群组名称不能为空")
                        } else if (uids.isEmpty()) {
                            S.toastError(this@GroupCreateActivity, "临时提示: 群组不能只有设备")
                        } else {
                            startLoading()
                            viewModel.requestCreateGroup(
                                binding.tvNameGroupRightArrow.text.toString(),
                                uids
                            )
                        }
                    }
                }
            } else {
                // The dissolve button is restyled red. Clearing the gradient colors lets the solid
                // colors take effect before intoBackground applies them.
                binding.tvActionGroupCreate.run {
                    text = "解散群组"
                    shapeDrawableBuilder.run {
                        setSolidPressedColor(getColor(R.color.color_red_F65454))
                        setSolidColor(getColor(R.color.color_red_E12626))
                        setSolidGradientColors(null)
                        intoBackground()
                    }
                    click {
                        // The confirmation cannot be dismissed by touching outside it or by
                        // pressing back; only the two buttons close it.
                        XPopup
                            .Builder(this@GroupCreateActivity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(
                                ConfirmCenterPopupView(this@GroupCreateActivity).apply {
                                    contentText =
                                        "确认解散群组“${teamName}”\n解散群组后,群组成员不会被移除出设备通讯录"
                                    confirmText = "确认"
                                    cancelText = "取消"
                                    onClickConfirm = {
                                        startLoading()
                                        viewModel.requestDeleteGroup(teamId)
                                    }

                                    onClickCancel = {
                                        dismiss()
                                    }
                                }
                            )
                            .show()
                    }
                }
                binding.toolbar.title = "群组设置"
                // 观察做初始化数据处理
                viewModel.groupMembersLiveData.observe(this@GroupCreateActivity) { groups ->
                    stopLoading()
                    mAdapter.submitList(groups)
                    binding.toolbar.title = "群组设置(${groups?.size ?: 0})"
                }

                // Starts the first member load for edit mode; the observer registered just above
                // receives the result.
                viewModel.getGroupMembers(teamId)
            }
        }
    }

    /**
     * Opens the rename screen with the current name. The callback always updates the label. In
     * edit mode it also sends the new name to the server, and groupInfoUpdateLiveData later sets
     * the label to the name the server returns. In create mode the name stays local until the
     * group is created.
     */
    private fun toGroupModifyNameActivity(itemView: View) {
        GroupModifyNameActivity.start(
            lifecycleScope,
            this@GroupCreateActivity,
            -1,
            binding.tvNameGroupRightArrow.text.toString(),
            "修改群组昵称"
        ) {
            binding.tvNameGroupRightArrow.text = it
            if (!isGroupCreateAction()) {
                // 群组名称修改
                startLoading()
                viewModel.requestModifyGroupName(teamId, it)
            }
        }
    }

    fun isGroupCreateAction() = groupHandleType == 1

    /**
     * Delegated with viewModels, so it is created on first access.
     */
    val viewModel by viewModels<GroupCreateViewModel>()

    /**
     * groupHandleLiveData carries the create and dissolve results. Any emission shows its optional
     * message, returns RESULT_OK and closes the screen.
     */
    override fun initViewModel() {
        viewModel.run {
            groupHandleLiveData.observe(this@GroupCreateActivity) {
                stopLoading()
                it.second?.run {
                    S.toastSuccess(this@GroupCreateActivity, this)
                }
                setResult(RESULT_OK)
                finish()
            }
            errorTip.observe(this@GroupCreateActivity) {
                stopLoading()
                // `!!` throws if a null error message is posted.
                S.toastError(this@GroupCreateActivity, it!!)
            }
            // Only shows the success text here; for invite and kick, the loading state is cleared
            // by the member reload observer.
            groupMemberInviteOrKickLiveData.observe(this@GroupCreateActivity) {
                it.second?.run {
                    S.toastSuccess(this@GroupCreateActivity, this)
                }
            }
            groupInfoUpdateLiveData.observe(this@GroupCreateActivity) {
                stopLoading()
                binding.tvNameGroupRightArrow.text = it
            }
        }
    }


    // 100: members are being added, 200: members are being removed
    var currentSelectMode = 100
    /**
     * The back key never goes up to the superclass; it always finishes the screen with RESULT_OK.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK)
            finish()
            true
        } else super.onKeyDown(keyCode, event)
    }
}
