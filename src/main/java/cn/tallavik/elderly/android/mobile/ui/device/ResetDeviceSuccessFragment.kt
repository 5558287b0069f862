package cn.tallavik.elderly.android.mobile.ui.device

import androidx.navigation.fragment.findNavController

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
        binding.tvActionConfirmResetDevice.click {
            // Confirming pops only this screen, returning to whichever destination opened it; with
            // nothing to pop, the call returns false and the screen stays.
            findNavController().popBackStack()
        }
    }

    override fun initViewModel() {
    }
}
