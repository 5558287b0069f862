/*
 * Shows a refreshable list of device admin entries. initView wires the toolbar back button, the
 * list adapter and pull-to-refresh, whose listener is a DeviceAdminCallbacks that calls the view
 * model's loader again. initViewModel subscribes to the view model's result before requesting the
 * first load, so the initial load and every refresh end in the same observer.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.os.Bundle
import androidx.activity.viewModels
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.DeviceAdminAdapter
import cn.tallavik.elderly.android.mobile.base.AppBaseActivity
import cn.tallavik.elderly.android.mobile.databinding.ActivityDeviceAdminBinding
import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener

class DeviceAdminActivity :
    AppBaseActivity<ActivityDeviceAdminBinding>(R.layout.activity_device_admin) {
    companion object

    /**
     * Public because DeviceAdminCallbacks reaches it to reload on refresh.
     */
    val deviceViewModel: DeviceViewModel by viewModels()

    private val deviceAdminAdapter by lazy { DeviceAdminAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        binding.toolbar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        binding.rvDeviceManager.adapter = deviceAdminAdapter
        binding.refreshLayout.setOnRefreshListener(DeviceAdminCallbacks(this))
    }

    override fun initViewModel() {
        deviceViewModel.deviceAdminModelLiveData.observe(this) {
            // Runs on every emission, so the refresh spinner stops whether the data came from the
            // first load or a pull.
            binding.refreshLayout.finishRefresh()
            deviceAdminAdapter.submitList(it?.list)
        }
        deviceViewModel.getDeviceAdminList(this)
    }
}
