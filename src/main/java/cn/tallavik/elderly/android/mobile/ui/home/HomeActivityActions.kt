/*
 * Handles the home screen's clicks and view-model results as extension functions on HomeActivity.
 * Click handlers open other screens, start calls in the lifecycle scope, or show XPopup menus.
 * Data callbacks rebuild the group tabs and pages, update the current device, and send QR scan
 * replies on to the bind screen. Two popups, deviceSwitchPopup and myGroupSwitchPopup, are built
 * on first use, kept on the activity and reused, and the list callbacks push fresh data into them.
 * Every add-device path asks for the camera permission before running HomeActivityAction.
 */
package cn.tallavik.elderly.android.mobile.ui.home

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.MyPagerAdapter
import cn.tallavik.elderly.android.mobile.databinding.ActivityHomeBinding
import cn.tallavik.elderly.android.mobile.dialog.DeviceAddPopupView
import cn.tallavik.elderly.android.mobile.dialog.DeviceFamilyGroupPopupView
import cn.tallavik.elderly.android.mobile.dialog.DeviceOperationDSL
import cn.tallavik.elderly.android.mobile.dialog.DeviceSelectorPopupView
import cn.tallavik.elderly.android.mobile.ui.device.DeviceInfoActivity
import cn.tallavik.elderly.android.mobile.ui.device.DeviceSettingsActivity
import cn.tallavik.elderly.android.mobile.ui.device.add.DeviceNewAddActivity
import cn.tallavik.elderly.android.mobile.ui.message.MessageCenterActivity
import cn.tallavik.elderly.android.mobile.ui.mine.MineSettingsActivity
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.bean.DeviceBindEvent
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.data.model.enums.MessageStatus
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.data.model.bean.Group
import cn.tallavik.elderly.library.permission.PermissionUtils
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.utils.ScreenUtil
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import com.angcyo.tablayout.DslTabLayoutConfig
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.launch

internal fun HomeActivity.onVoiceCallClick(view: ImageView) {
    // lifecycleScope ties the suspending call to the activity, so it is cancelled when the
    // activity is destroyed.
    lifecycleScope.launch {
        enterAudioChannel()
    }
}

internal fun HomeActivity.onJoinChatRoomClick(view: TextView) {
    lifecycleScope.launch {
        joinChatRoomNow()
    }
}

internal fun HomeActivity.onVideoCallClick(view: ImageView) {
    lifecycleScope.launch {
        enterVideoChannel()
    }
}

/**
 * Picks the current device from a fresh list. The first entry with isSelected wins; if none is
 * selected, the first device is marked selected, which changes that item in the list itself. An
 * empty list skips this step, but the popup still gets the list.
 */
internal fun HomeActivity.onDeviceListChanged(list: MutableList<DeviceInfo>) {
    if (list.isNotEmpty()) {
        list.find { deviceInfo ->
            deviceInfo.isSelected
        }?.run {
            // keep the selected device
            initDeviceInfo(this)
        } ?: list.first().run {
            // select the first device by default
            this.isSelected = true
            initDeviceInfo(this)
        }
    }
    // Runs even for an empty list, so an open device popup never shows devices that are gone.
    deviceSwitchPopup?.setDeviceList(list)
}

internal fun HomeActivity.onAddDeviceClick(view: ImageView) {
    val title = getString(R.string.string_add_device)
    // HomeActivityAction runs only if every requested permission is granted; a denial does nothing
    // here.
    PermissionUtils.requestCamera(
        this,
        grantAllCallback = {
            HomeActivityAction(0, this, title).invoke()
        }
    )
}

internal fun HomeActivity.onDeviceAddMenuClick(view: ShapeImageView) {
    XPopup.Builder(this)
        .popupInfo
        .apply {
            atView = view
            popupPosition = PopupPosition.Bottom
            isCenterHorizontal = true
            popupAnimation = PopupAnimation.ScrollAlphaFromTop
        }.let {
            val deviceAddPopupView = DeviceAddPopupView(this)
            // A null or empty device list in the LiveData counts as no device.
            deviceAddPopupView.hasDevice = homeViewModel.deviceListLiveData.value?.isNotEmpty() == true
            // Both lambda arguments are ignored, so every menu item leads to the same add-device
            // flow.
            deviceAddPopupView.onItemClick = { _, _ ->
                deviceAddPopupView.dismiss()
                val title = getString(R.string.string_add_device)
                PermissionUtils.requestCamera(
                    this,
                    grantAllCallback = {
                        HomeActivityAction(0, this, title).invoke()
                    }
                )
            }
            deviceAddPopupView.popupInfo = it
            deviceAddPopupView.show()
        }
}

internal fun HomeActivity.onDeviceSettingsClick(view: ShapeImageView) {
    startActivity(Intent(this, DeviceSettingsActivity::class.java))
}

internal fun HomeActivity.onMineSettingsClick(view: ShapeImageView) {
    startActivity(Intent(this, MineSettingsActivity::class.java))
}

internal fun HomeActivity.onDeviceInfoClick(view: ShapeTextView) {
    startActivity(Intent(this, DeviceInfoActivity::class.java))
}

internal fun HomeActivity.onNetworkRetryClick(button: ShapeButton) {
    // Offline taps do nothing and the error layout stays. Online, it is hidden and the device list
    // is fetched again with a null argument.
    if (netWorkObserver.isOnline) {
        (binding as ActivityHomeBinding).layoutNetworkError.apply {
            this.visibility = View.GONE
        }
        homeViewModel.fetchDeviceList(null)
    }
}

internal fun HomeActivity.onUserNameClick(view: TextView) {
    // position of the user name on screen
    val textviewLocation = IntArray(2)
    (binding as ActivityHomeBinding).layoutHome.tvUserName.getLocationOnScreen(textviewLocation)

    // the popup takes the screen width to the right of the user name
    val x = textviewLocation[0]
    // Worked example: on a 1080 px wide screen, with the name at x = 200 and dp_24 resolving to 72
    // px, the popup is 1080 - 200 - 72 = 808 px wide.
    val deviceSwitchPopupViewWidth = ScreenUtil.getScreenWidth(this) -
            x - resources.getDimension(R.dimen.dp_24).toInt()

    // The popup is built once and cached. Its width is fixed on the first click, and later clicks
    // only reuse it. onDeviceListChanged keeps its list current afterwards.
    if (deviceSwitchPopup == null) {
        DeviceSelectorPopupView(this)
            .apply {
                operationDSL = DeviceOperationDSL().apply {
                    // Switching shows loading, applies the device to the screen, and stores it in
                    // MMKV under key_user_current_device.
                    switchDevice = { device: DeviceInfo ->
                        startLoading()
                        initDeviceInfo(device)
                        UserDataManager.mmkv.encode("key_user_current_device", device)
                    }
                    // The title comes from the popup rather than from the add-device string
                    // resource used by the other add paths.
                    addDevice = { title: String ->
                        PermissionUtils.requestCamera(
                            this@onUserNameClick,
                            grantAllCallback = {
                                HomeActivityAction(0, this@onUserNameClick, title).invoke()
                            }
                        )
                    }
                }
                popupViewWidth = deviceSwitchPopupViewWidth
                // A null LiveData value gives the popup an empty list.
                setDeviceList(homeViewModel.deviceListLiveData.value ?: mutableListOf())
                deviceSwitchPopup = this
            }
    }

    XPopup.Builder(this)
        .popupInfo
        .apply {
            // animate from just below the clicked view
            touchPoint = PointF(view.x, view.y + view.height)
            popupPosition = PopupPosition.Bottom
        }.let {
            // A fresh popupInfo is given on each show so the anchor point follows the latest
            // click.
            deviceSwitchPopup?.apply {
                popupInfo = it
            }?.show()
        }
}

internal fun HomeActivity.onAllGroupClick(view: AppCompatImageView) {
    // position of the group button on screen
    val allGroupLocation = IntArray(2)
    (binding as ActivityHomeBinding).layoutHome.ivAllGroup.getLocationOnScreen(allGroupLocation)

    // the popup takes the screen height below the group button
    val y = allGroupLocation[1]
    // Worked example: a button top at y = 300 with height 96 gives a bottom of 396. On a 2340 px
    // screen, with dp_24 at 72 px, the popup height is 2340 - 396 - 72 = 1872.
    val allGroupBottom = (binding as ActivityHomeBinding).layoutHome.ivAllGroup.height + y
    val groupSwitchPopupViewHeight = ScreenUtil.getScreenHeight(this) -
            allGroupBottom - resources.getDimension(R.dimen.dp_24).toInt()

    // Built once and cached like the device popup. After that, deviceGroupData refreshes its
    // groups.
    if (myGroupSwitchPopup == null) {
        DeviceFamilyGroupPopupView(this)
            .apply {
                // Marks only the group whose index matches the pager's current page as selected.
                // This changes the Group objects held by the LiveData.
                setGroupList(
                    homeViewModel.deviceGroupListLiveData.value?.mapIndexed { index, group ->
                        group.isSelected = index ==
                                (this@onAllGroupClick.binding as ActivityHomeBinding).layoutHome.viewPager.currentItem
                        group
                    }?.toMutableList() ?: mutableListOf()
                )
                popupViewHeight = groupSwitchPopupViewHeight
                // Choosing a group moves the pager. ViewPager2Delegate then moves the tab to
                // match.
                onItemClick = { position ->
                    (this@onAllGroupClick.binding as ActivityHomeBinding).layoutHome.viewPager.currentItem = position
                    dismiss()
                }
                myGroupSwitchPopup = this
            }
    }

    XPopup.Builder(this)
        .popupInfo
        .apply {
            atView = view
            popupPosition = PopupPosition.Bottom
        }.let {
            // The height computed above is used only when the popup is first built.
            myGroupSwitchPopup?.apply {
                popupInfo = it
            }?.show()
        }
}

/**
 * Rebuilds the group tabs and pages from scratch. The tab is reset to 0, and the old tab views and
 * fragments are removed before new ones are added. Adding each group's tab and fragment in one
 * pass keeps tab index i and page index i pointing at the same group.
 */
internal fun HomeActivity.deviceGroupData(groupList: MutableList<Group>) {
    stopLoading()
    (binding as ActivityHomeBinding).layoutHome.tabLayout.apply {
        this.setCurrentItem(0)
        this.removeAllViews()
        this@deviceGroupData.fragmentList.clear()
        tabIndicator.indicatorWidth = ScreenUtil.dp2Px(
            this@deviceGroupData,
            24f
        ).toInt()
        // The config is created once and kept across rebuilds; only its selection listener is set
        // again each time.
        if (tabLayoutConfig == null) {
            tabLayoutConfig = DslTabLayoutConfig(this)
        }
        //切tab时切换到对应群组页
        tabLayoutConfig?.onSelectIndexChange = HomeActivityPageSelector(this@deviceGroupData)
        dslSelector.updateStyle()

        groupList.forEach { deviceRes ->
            this.addView(
                ShapeTextView(
                    this@deviceGroupData,
                ).apply {
                    this.text = deviceRes.teamName
                    this.gravity = Gravity.CENTER
                    this.isSingleLine = true
                    this.ellipsize = TextUtils.TruncateAt.END
                }
            )
            //此处初始化groupMember页面
            this@deviceGroupData.fragmentList.add(
                GroupMemberListFragment().apply {
                    // Each fragment gets the group's name and team id as arguments, read under
                    // these two keys.
                    arguments = Bundle().apply {
                        putString("key_fragment_title_name", deviceRes.teamName)
                        putString("key_fragment_team_id", deviceRes.teamId)
                    }
                }
            )
        }

        with(this@deviceGroupData.binding as ActivityHomeBinding) {
            // The adapter is created once with fragmentList and assigned to the pager again on
            // every rebuild.
            if (pagerAdapter == null) {
                pagerAdapter = MyPagerAdapter(
                    this@deviceGroupData,
                    this@deviceGroupData.fragmentList
                )
            }
            layoutHome.viewPager.adapter = pagerAdapter
            // Keeps one page on each side of the visible one alive.
            layoutHome.viewPager.offscreenPageLimit = 1
            ViewPager2Delegate.install(layoutHome.viewPager, layoutHome.tabLayout)
            // Registered once: a rebuild must not add the callback a second time.
            layoutHome.viewPager.unregisterOnPageChangeCallback(onGroupPageSelectChanged)
            layoutHome.viewPager.registerOnPageChangeCallback(onGroupPageSelectChanged)
            // The cached group popup gets the new list and is switched to index 0, matching the
            // tab reset above.
            myGroupSwitchPopup?.setGroupList(groupList)
            myGroupSwitchPopup?.deviceGroupMoreAdapter?.onGroupSwitch(0)
        }
    }
}

internal fun HomeActivity.onScanResult(result: String) {
    // The scanned text is passed on unchanged, so the bind screen gets the same string along with
    // the reply.
    appConfigViewModel.scanQRCode(result) { msg ->
        onScanBindResult(result, msg)
    }
}

/**
 * Bind reply of a scanned device QR code: the device admin reads the agreements first
 * (SYSTEM_AGREEMENT), anyone else waits for the admin on the bind page; a failure shows its text.
 */
internal fun HomeActivity.onScanBindResult(url: String, result: ResultData<ScanQRCodeResult>) {
    if (!result.isSuccess) {
        // A failed reply with no description falls back to a fixed error text.
        onRequestError(result.desc ?: "操作失败")
        return
    }
    val data = result.data
    // The first flag is true only when the status code equals SYSTEM_AGREEMENT's code. A null data
    // gives false, and null data and content are passed on as they are.
    val event = DeviceBindEvent(data?.statusCode == MessageStatus.SYSTEM_AGREEMENT.code, url, data, data?.content)
    startActivity(Intent(this, DeviceNewAddActivity::class.java).putExtra(DeviceNewAddActivity.KEY_BIND_DEVICE_EVENT, event))
}

internal fun HomeActivity.onRequestError(message: String?) {
    // Loading is cleared before the toast, so a failed request never leaves the spinner showing.
    stopLoading()
    S.toastError(this, message!!)
}

internal fun HomeActivity.onDeviceBound(result: DeviceInfo) {
    val deviceName = result.deviceName
    // The dialog cannot be closed by tapping outside or pressing back; only its two buttons close
    // it.
    XPopup.Builder(this)
        .popupInfo
        .apply {
            isDismissOnTouchOutside = false
            isDismissOnBackPressed = false
        }.let { popupInfo ->
            ConfirmCenterPopupView(this)
                .apply {
                    this.popupInfo = popupInfo
                    setContentText("已成功绑定“${deviceName}”\n您可以对设备头像和设备名称进行修改")
                    this.confirmText = "前往修改"
                    this.cancelText = "忽略"
                    this.onClickCancel = {
                        this.dismiss()
                    }
                    // Confirm opens device settings and stops loading. Cancel only dismisses the
                    // dialog.
                    this.onClickConfirm = {
                        this@onDeviceBound.startActivity(
                            Intent(
                                this@onDeviceBound,
                                DeviceSettingsActivity::class.java
                            )
                        )
                        this@onDeviceBound.stopLoading()
                    }
                }.show()
        }
}

internal fun HomeActivity.onMessageCenterClick(view: ShapeImageView) {
    startActivity(
        Intent(this, MessageCenterActivity::class.java).apply {
            // Passes tab index 0 to the message center.
            putExtra("tabIndex", 0)
        }
    )
}
