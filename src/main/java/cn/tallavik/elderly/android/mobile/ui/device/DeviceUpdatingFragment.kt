package cn.tallavik.elderly.android.mobile.ui.device

import androidx.fragment.app.viewModels

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.base.AppBaseFragment
import cn.tallavik.elderly.android.mobile.databinding.FragmentDeviceUpdatingBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel

class DeviceUpdatingFragment : AppBaseFragment<FragmentDeviceUpdatingBinding>() {

    /**
     * viewModels() scopes this instance to the fragment: it is created on first access and cleared
     * when the fragment is destroyed.
     */
    private val viewModel: DeviceViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_device_updating

    override fun initView() {

    }

    override fun initViewModel() {

    }
}
