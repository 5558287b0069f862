/*
 * Shows the check-for-update screen for the current device. initView first sets up the check
 * button, then requests the current version for the current device id on ANDROID_HD, with a
 * DeviceVersionResult built from this fragment as the callback. A tap checks for an upgrade using
 * the app code in deviceVersionInfo. A non-null result opens a confirm popup, and confirming it
 * moves to the updating destination.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeviceCheckUpgradeBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import cn.tallavik.elderly.library.data.manager.UserDataManager
import cn.tallavik.elderly.library.data.model.enums.PlatformType
import cn.tallavik.elderly.library.toolkit.view.click
import cn.tallavik.elderly.library.ui.dialog.common.ConfirmCenterPopupView
import cn.tallavik.elderly.library.upgrade.data.UpgradeInfo
import cn.tallavik.elderly.library.upgrade.manager.AppVersionManager

import com.lxj.xpopup.XPopup

class DeviceCheckUpgradeFragment : AppBaseFragment<FragmentDeviceCheckUpgradeBinding>() {
    private val viewModel: DeviceViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_device_check_upgrade

    /**
     * This field is public and starts as null, and the check button ignores taps until it holds a
     * value.
     */
    var deviceVersionInfo: UpgradeInfo? = null

    override fun initView() {
        binding.tvActionCheckUpgrade.click {
            // A tap before version info arrives returns here without querying.
            val deviceInfo = deviceVersionInfo ?: return@click
            AppVersionManager.checkAppUpgrade(
                requireActivity(),
                PlatformType.ANDROID_HD,
                deviceInfo.appCode,
                onQueryUpgradeSuccess = {
                    it?.also {
                        XPopup.Builder(requireContext()).asCustom(ConfirmCenterPopupView(requireContext()).apply {
                            titleText = "检查到更新"
                            setContentText("更新至版本：${it.appVersion}")
                            confirmText = "现在更新"
                            // Confirming leaves the check screen, and the activity's destination
                            // listener then changes the title.
                            onClickConfirm = {
                                findNavController().navigate(DeviceCheckUpgradeFragmentDirections.actionDeviceCheckUpgradeFragmentToDeviceUpdatingFragment())
                            }
                        }).show()
                    }
                }
            )
        }
        // This request is issued on every initView call, which comes after the button is wired.
        AppVersionManager.getCurrentVersion(
            requireActivity(),
            UserDataManager.getCurrentDeviceId(),
            PlatformType.ANDROID_HD,
            onQueryUpgradeSuccess = DeviceVersionResult(this)
        )
    }

    override fun initViewModel() {
    }
}
