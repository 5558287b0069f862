/*
 * Holds the optional callbacks that DeviceSelectorPopupView invokes for its add and switch
 * actions.
 */
package cn.tallavik.elderly.android.mobile.dialog

import cn.tallavik.elderly.library.data.model.bean.DeviceInfo

class DeviceOperationDSL {
    var addDevice: ((title: String) -> Unit)? = null
    var switchDevice: ((device: DeviceInfo) -> Unit)? = null
}
