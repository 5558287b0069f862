/*
 * Confirms a finished device reset and sends the confirm button's clicks, with this fragment and
 * the clicked view, to ResetDeviceSuccessFunction.
 */
package cn.tallavik.elderly.android.mobile.ui.device


import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentResetDeviceSuccessBinding
import cn.tallavik.elderly.library.toolkit.view.click

/**
 * 设备重置成功，页面提示
 */

class ResetDeviceSuccessFragment : AppBaseFragment<FragmentResetDeviceSuccessBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_reset_device_success

    override fun initView() {
        // Confirming returns to the home screen, which reloads the device list.
        binding.tvActionConfirmResetDevice.click { ResetDeviceSuccessFunction(this, it) }
    }

    /**
     * Left empty because the screen observes no view model data.
     */
    override fun initViewModel() {
    }
}
