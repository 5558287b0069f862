/*
 * Shows the current device's details and lets the user change its avatar and name, open related
 * device screens, hand over the admin role, or leave the device. Clicks are wired in initView, and
 * LiveData observers are registered in initViewModel. The device admin status from UserDataManager
 * decides whether fields are editable and which leave-device dialog text is shown. Member
 * selection for an admin handover always goes through the single activityResultLauncher. A
 * successful leave clears the stored current-device key before the activity returns RESULT_OK.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceInfoBinding
import cn.tallavik.elderly.android.mobile.ui.device.groups.GroupMemberSelectActivity
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.android.mobile.ui.dialog.ModifyNameDialogFragment
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.permission.PermissionUtils
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import cn.tallavik.elderly.library.ui.engine.GlideEngine
import cn.tallavik.elderly.library.ui.engine.SelectorEngine
import cn.tallavik.elderly.library.ui.ext.onFinishCurrentActivity
import cn.tallavik.elderly.library.ui.ext.loadCircle
import cn.tallavik.elderly.library.ui.ext.loadOrigin
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.permissions.XXPermissions
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DeviceInfoActivity : AppBaseActivity<ActivityDeviceInfoBinding>(R.layout.activity_device_info) {
    val viewModel: DeviceViewModel by viewModels()
    /**
     * This launcher is shared by the transfer-admin button and the admin branch of the leave
     * dialog, both through launchGroupMemberSelect.
     */
    val activityResultLauncher = onFinishCurrentActivity()

    override fun initView(bundle: Bundle?) {
        // Binds the immersion bar to the toolbar so the toolbar is laid out below the status bar.
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.toolbar)
        bar.init()

        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        // The image selector opens only from the callback passed to checkPermission, so it never
        // starts without the media-image permission check running first.
        binding.clDeviceLogo.click {
            PermissionUtils.checkPermission(
                this,
                getString(R.string.common_permission_description_media),
                arrayOf("android.permission.READ_MEDIA_IMAGES")
            ) {
                openImageSelector()
            }
        }

        binding.clDeviceName.click {
            val config = ModifyNameDialogFragment.InputDialogConfig()
            // The dialog is prefilled with the name currently shown on screen.
            val dialog = ModifyNameDialogFragment.newInstance(config.apply {
                title = "修改名称"
                content = binding.tvDeviceName.text.toString()
            })
            // The new name is shown at once, before modifyName is called, so the text view changes
            // whatever the request's outcome.
            dialog.modifyCallback = {
                binding.tvDeviceName.text = it
                viewModel.modifyName(this, it)
            }
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, "tag_fragment_modify_name")
            }
        }

        binding.clDeviceQrcode.click {
            DeviceQrcodeActivity.start(this)
        }

        binding.clDeviceAdmin.click {
            startActivity(Intent(this, DeviceAdminActivity::class.java))
        }

        binding.clDeviceLegalInfo.click {
            startActivity(Intent(this, DeviceLegalInfoActivity::class.java))
        }

        binding.tvActionUnbindDevice.click {
            if (UserDataManager.isDeviceAdmin()) {
                showLeaveDeviceWarmDialog()
            } else {
                showLeaveDeviceWarmDialog()
            }
        }

        binding.tvActionTransferAdmin.click {
            launchGroupMemberSelect()
        }

        // Editing is enabled only when the current user is the device admin, read once when the
        // view is built.
        binding.setEditable(UserDataManager.isDeviceAdmin())
    }

    override fun initViewModel() {
        // Reloads the circular avatar each time the device info emits; a null info passes a null
        // avatar to the loader.
        viewModel.deviceInfoLiveData.observe(this) {
            binding.ivDeviceLogo.loadCircle(it?.avatar)
        }
        binding.setDeviceViewModel(viewModel)
        // Loads whatever value the LiveData already holds so the logo is filled without waiting
        // for an emission.
        binding.ivDeviceLogo.loadCircle(viewModel.deviceInfoLiveData.value?.avatar)

        // Shows the avatar of the first entry in the admin list; an empty or null list gives a
        // null avatar.
        viewModel.deviceAdminModelLiveData.observe(this) { model ->
            binding.ivDeviceAdminLogo.loadOrigin(model?.list?.firstOrNull()?.avatar)
        }
        // The observer above is registered before this request, so the response is delivered to
        // it.
        viewModel.getDeviceAdminList(this)
    }

    /**
     * Opens member selection through the shared launcher with the arguments exactly as passed
     * here.
     */
    private fun launchGroupMemberSelect() {
        activityResultLauncher.launch(
            GroupMemberSelectActivity.launchIntent(
                this, 0L, arrayListOf(), false,
                300
            )
        )
    }

    /**
     * Single-image gallery pick with cropping by DeviceAdminCallbacks, Glide for thumbnails and
     * the selector's compress engine; the chosen path goes to modifyAvatar.
     */
    private fun openImageSelector() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setCropEngine(DeviceAdminCallbacks(this))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(SelectorEngine.CompressEngine)
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                // Grant status is checked against this activity, not the passed fragment.
                override fun hasPermissions(fragment: Fragment, permissions: Array<String>): Boolean {
                    return XXPermissions.isGranted(this@DeviceInfoActivity, permissions)
                }

                override fun requestPermission(
                    fragment: Fragment,
                    permissions: Array<String>,
                    requestPermissionListener: OnRequestPermissionListener,
                ) {
                    // Permission requests go through the camera helper, and once its callback runs
                    // every requested permission is reported as granted.
                    PermissionUtils.requestCamera(fragment.requireContext()) {
                        requestPermissionListener.onCall(permissions, true)
                    }
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first selected item's available path is used; the upload runs in
                // lifecycleScope, so it is cancelled if the activity is destroyed.
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    list?.apply {
                        first()?.availablePath?.let {
                            S.log("onResult = $it")
                            lifecycleScope.launch {
                                viewModel.modifyAvatar(this@DeviceInfoActivity, it)
                            }
                        }
                    }
                }

                // Cancelling the picker needs no action.
                override fun onCancel() {
                }
            })
    }

    /**
     * The admin flag is read once when the dialog is built. An admin is told to hand over the role
     * first, and a non-admin is asked to confirm leaving the named device.
     */
    fun showLeaveDeviceWarmDialog() {
        val isAdmin: Boolean = UserDataManager.isDeviceAdmin()
        val content = if (isAdmin) {
            "您是设备管理员，退出设备前请先移交管理员"
        } else {
            val info = UserDataManager.currentDeviceInfo
            "确定退出设备:'${info?.deviceName}'"
        }
        val confirmText = if (isAdmin) "确认移交" else "确认"

        // The dialog can only be closed through its buttons, not by an outside tap or the back
        // key.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(ConfirmCenterPopupView(this).apply {
                setContentText(content)
                this.confirmText = confirmText
                cancelText = "取消"
                onClickCancel = {
                    dismiss()
                }
                // For an admin, confirming opens member selection instead of leaving.
                onClickConfirm = {
                    if (isAdmin) {
                        launchGroupMemberSelect()
                    } else {
                        this@DeviceInfoActivity.lifecycleScope.launch {
                            // Loading starts when collection begins and stops on each emitted
                            // pair. The first value marks success and the second is the message
                            // shown in the toast.
                            DeviceViewModel.leaveDevice()
                                    .onStart { startLoading() }
                                    .collect {
                                        stopLoading()
                                        if (it.first) {
                                            S.toastSuccess(this@DeviceInfoActivity, it.second.toString())

                                            // Drops the stored current device so later reads of it
                                            // no longer find this device, then reports RESULT_OK
                                            // to the caller and closes.
                                            UserDataManager.mmkv.removeValueForKey("key_user_current_device")
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                        } else {
                                            S.toastError(this@DeviceInfoActivity, it.second.toString())
                                        }
                                    }
                        }
                    }
                }
            }).show()
    }

    /**
     * The companion object is empty here.
     */
    companion object
}
