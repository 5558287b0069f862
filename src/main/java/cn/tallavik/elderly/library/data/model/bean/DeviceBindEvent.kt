/*
 * Carries a device-binding request: whether a manager binds, the URL, and an optional scan result
 * and waiting text.
 */
package cn.tallavik.elderly.library.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceBindEvent(
    val isManagerBind: Boolean,
    val url: String,
    val data: ScanQRCodeResult? = null,
    val waitContent: String? = ""
) : Parcelable
