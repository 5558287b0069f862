/*
 * Attached popup that lists devices for switching and offers an add-device entry, with both
 * actions routed through the host's DeviceOperationDSL. The host sets operationDSL and
 * popupViewWidth, and passes devices through setDeviceList. A list set before onCreate is stored
 * and handed to the adapter created there. Every action dismisses the popup after invoking its
 * callback.
 */
package cn.tallavik.elderly.android.mobile.dialog

import android.content.Context
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.adapter.DeviceSwitchAdapter
import cn.tallavik.elderly.android.mobile.databinding.DialogDevicesSelectorBinding
import cn.tallavik.elderly.library.data.model.bean.DeviceInfo
import cn.tallavik.elderly.library.toolkit.view.click
import com.lxj.xpopup.core.AttachPopupView

/**
 * 功能：选择设备dialog
 */
class DeviceSelectorPopupView(context: Context) : AttachPopupView(context) {

    lateinit var binding: DialogDevicesSelectorBinding

    var popupViewWidth = 0

    private var meetingTypeAdapter: DeviceSwitchAdapter? = null

    private var devices = mutableListOf<DeviceInfo>()

    /**
     * Lateinit, so it must be assigned before any row or the add entry is tapped, or the access
     * throws.
     */
    lateinit var operationDSL: DeviceOperationDSL

    override fun getMaxHeight(): Int {
        // Caps the list at six rows of dp_54 each, so longer lists scroll.
        return resources.getDimension(R.dimen.dp_54).toInt() * 6
    }

    override fun getPopupWidth(): Int {
        return popupViewWidth
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_devices_selector
    }

    override fun onCreate() {
        binding = DialogDevicesSelectorBinding.bind(getPopupImplView())
        meetingTypeAdapter = DeviceSwitchAdapter()
        meetingTypeAdapter?.submitList(devices)
        // switchDevice receives the clicked device.
        meetingTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { operationDSL.switchDevice?.invoke(it) }
            // Dismisses even when the item is null or switchDevice is unset.
            dismiss()
        }
        binding.rvDevices.adapter = meetingTypeAdapter

        binding.tvAddDevice.click {
            // The add-device label text is passed as the title argument.
            operationDSL.addDevice?.invoke(binding.tvAddDevice.text.toString())
            dismiss()
        }
    }

    fun setDeviceList(devices: MutableList<DeviceInfo>) {
        this.devices = devices
        meetingTypeAdapter?.submitList(devices)
    }
}
