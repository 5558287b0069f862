package cn.tallavik.elderly.android.mobile.ui.device

import cn.tallavik.elderly.library.upgrade.data.UpgradeInfo

/**
 * Version result of the device: kept for the upgrade check and shown through the layout.
 */
class DeviceVersionResult(private val fragment: DeviceCheckUpgradeFragment) : (UpgradeInfo?) -> Unit {
    override fun invoke(info: UpgradeInfo?) {
        fragment.deviceVersionInfo = info
        fragment.binding.setVersionInfo(info)
    }
}
