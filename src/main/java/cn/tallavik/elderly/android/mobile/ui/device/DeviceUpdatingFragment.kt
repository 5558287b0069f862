/*
 * Shows the device-updating screen and starts the upgrade once the view is set up. The request
 * runs in the fragment's lifecycle scope, so it is cancelled with the fragment. Only a failed
 * result changes the screen.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.tallavik.elderly.library.toolkit.S
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeviceUpdatingBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel

class DeviceUpdatingFragment : AppBaseFragment<FragmentDeviceUpdatingBinding>() {

    private val viewModel: DeviceViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_device_updating

    override fun initView() {
        // 通知设备开始更新；失败时提示并回到检查更新页
        lifecycleScope.launch {
            // first() suspends until the flow emits once, then stops collecting.
            val result = DeviceViewModel.upgradeDevice().first()
            // The pair's Boolean is the success flag and its String the error text; on success the
            // screen stays as it is.
            if (!result.first) {
                S.toastError(requireContext(), result.second)
                findNavController().popBackStack()
            }
        }
    }

    override fun initViewModel() {

    }
}
