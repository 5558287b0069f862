/*
 * Shows the contacts linked to a device: a main-member card, a total count and a grouped list.
 * initViewModel registers one observer on the view model's contacts LiveData, which updates the
 * header and refills the adapter on each emission. It then makes the first getDeviceContacts call.
 * Several paths request a reload through that same call: pull-to-refresh, a result back from the
 * edit screen, and a system notification with status VERIFY_AGREE. All of them land in the single
 * observer.
 */
package cn.tallavik.elderly.android.mobile.ui.device.contacts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceContactsBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.android.mobile.ui.invite.InviteMemberActivity
import cn.tallavik.elderly.android.mobile.widget.GroupLinearItemDecoration
import cn.tallavik.elderly.android.mobile.ui.device.groups.MyDeviceGroupsActivity
import cn.tallavik.elderly.android.mobile.ui.member.EditMemberInfoActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.network.ApiLambda4
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.data.model.enums.UserType
import cn.tallavik.elderly.library.data.model.event.MessageEvent
import cn.tallavik.elderly.library.data.model.event.SystemNotificationEvent
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.ext.load
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import cn.tallavik.elderly.library.ui.ext.onDefaultResultActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceContactsActivity: AppBaseActivity<ActivityDeviceContactsBinding>(R.layout.activity_device_contacts) {

    // 设备关联的联系人信息
    private val deviceViewModel by viewModels<DeviceViewModel>()

    // 设备关联的联系人列表
    private val deviceContactsGroupAdapter by lazy {
        // Built lazily on first access, which happens in initView when the item decoration is
        // created. The cast throws if the returned object is not a DeviceContactsGroupAdapter.
        ApiLambda4(2, this).invoke() as DeviceContactsGroupAdapter
    }

    // 设备关联的通讯录跳转页面回调
    internal val activityLauncher: ActivityResultLauncher<Intent> = onDefaultResultActivity {
        // A reload is requested only when the returned intent carries a GroupMemberInfo under
        // KEY_MEMBER_INFO. The parsed member is used only for that check, and a cancelled result
        // with no data does nothing.
        val data = it.data
        if (data != null) {
            // API 33 and above use the typed getter. Older versions use the untyped getter with a
            // safe cast, so a value of another type yields null and skips the reload.
            val memberInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("KEY_MEMBER_INFO", GroupMemberInfo::class.java)
            } else {
                data.getParcelableExtra<Parcelable>("KEY_MEMBER_INFO") as? GroupMemberInfo
            }
            memberInfo?.let {
                deviceViewModel.getDeviceContacts(this, false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolbar)
        }.init()
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
            override fun onRightClick() {
                startActivity(Intent(this@DeviceContactsActivity, InviteMemberActivity::class.java))
            }
        })

        // The LiveData may hold no value yet, so the count passed here can be null. The observer
        // overwrites it once data arrives.
        binding.setAllFriendsCount(deviceViewModel.deviceContactsLiveData.value?.totalCount)

        // 添加分组样式的分割线
        val groupLinearLine = GroupLinearItemDecoration(
            this,
            deviceContactsGroupAdapter
        )
        // The decoration receives the same adapter instance the RecyclerView uses below.
        binding.rvDeviceManager.addItemDecoration(groupLinearLine)

        // 设置设备关联的联系人列表
        binding.rvDeviceManager.adapter = deviceContactsGroupAdapter
        // The spinner is stopped only in the observer, so it keeps spinning until the LiveData
        // emits again.
        binding.refreshLayout.setOnRefreshListener {
            deviceViewModel.getDeviceContacts(this, false)
        }

        val clMyGroups = binding.clMyGroups
        clMyGroups.click {
            startActivity(Intent(this, MyDeviceGroupsActivity::class.java))
        }
        // Visibility is read once when the view is set up and is not updated afterwards.
        clMyGroups.isVisible = UserDataManager.isDeviceAdmin()

        val cslMainDevice = binding.cslMainDevice
        cslMainDevice.click {
            // The LiveData value is read at click time. Before the first successful load it is
            // null, so the error toast is shown instead of opening the editor.
            val deviceMember = deviceViewModel.deviceContactsLiveData.value?.mainMember
            if (deviceMember == null) {
                S.toastError(this, "获取设备信息失败")
            } else {
                val intent = Intent(this, EditMemberInfoActivity::class.java)
                intent.putExtra(
                    "KEY_MEMBER_INFO",
                    deviceMember
                )
                // Launching through activityLauncher means that a member returned by the editor
                // triggers a contacts reload.
                activityLauncher.launch(intent)
            }
        }
    }

    override fun initViewModel() {
        // 观察设备关联的联系人信息变化
        deviceViewModel.deviceContactsLiveData.observe(this@DeviceContactsActivity) {
            // Called on every emission, null included, so a failed load still ends the refresh
            // animation.
            binding.refreshLayout.finishRefresh()
            binding.setAllFriendsCount(it?.totalCount)
            binding.setMainDeviceInfo(it?.mainMember)
            binding.ivAvatar.loadOrigin(it?.mainMember?.avatar)
            // A null emission or a missing main member falls into the else branch and shows the
            // phone icon.
            if (it?.mainMember?.userType == UserType.USER_DEVICE) {
                binding.ivDeviceType.load(
                    R.drawable.icon_device_type_large_screen
                )
            } else {
                binding.ivDeviceType.load(
                    R.drawable.icon_device_type_phone
                )
            }

            val groupList = it?.groupList
            // A null group list leaves the adapter's previous list in place. Otherwise the whole
            // list is redrawn.
            if (groupList != null) {
                deviceContactsGroupAdapter.contactMembersGroupList = groupList
                deviceContactsGroupAdapter.notifyDataSetChanged()
            }
        }

        // 调用设备关联的联系人信息接口
        deviceViewModel.getDeviceContacts(this, false)
    }

    /**
     * The returned object carries the EventBus handler, which is delivered on the main thread.
     * Only notifications whose status is VERIFY_AGREE cause a reload, and other statuses are
     * ignored.
     */
    override fun onMessageEvent() = object : MessageEvent {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onScanResult(event: SystemNotificationEvent) {
            if (event.message.status == MessageStatus.VERIFY_AGREE) {
                deviceViewModel.getDeviceContacts(this@DeviceContactsActivity, false)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            Intent(context, DeviceContactsActivity::class.java).apply {
                // A non-Activity context has no task to start into, so NEW_TASK is added.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.also { context.startActivity(it) }
        }
    }

}
