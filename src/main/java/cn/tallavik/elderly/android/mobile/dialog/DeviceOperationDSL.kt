package cn.tallavik.elderly.android.mobile.dialog

/**
 * Callbacks for DeviceSelectorPopupView; a null one is skipped on click.
 */
class DeviceOperationDSL {
    var addDevice: (() -> Unit)? = null
    var switchDevice: (() -> Unit)? = null
}
