/*
 * Shows a popup anchored to a view with an add-device entry and, when hasDevice is true, an
 * add-user entry. A tap on either entry reports the entry's index and its current label text.
 */
package cn.tallavik.elderly.android.mobile.dialog

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.DialogDeviceUserAddBinding
import cn.tallavik.elderly.library.toolkit.view.click
import com.lxj.xpopup.core.AttachPopupView

@StabilityInferred(parameters = 0)
class DeviceAddPopupView(context: Context) : AttachPopupView(context) {
  private lateinit var binding: DialogDeviceUserAddBinding
  /**
   * The index is 0 for the device entry and 1 for the user entry.
   */
  var onItemClick: (Int, String) -> Unit = { _, _ -> }
  /**
   * This is read only in onCreate, so it must be set before the popup is shown.
   */
  var hasDevice: Boolean = false // true则展示添加设备和添加用户，false则只展示添加设备

  override fun getImplLayoutId(): Int = R.layout.dialog_device_user_add

  override fun onCreate() {
    binding = DialogDeviceUserAddBinding.bind(popupImplView)
    binding.tvUserAdd.isVisible = hasDevice

    binding.tvDeviceAdd.click(750L) {
      this.onItemClick(0, it.text.toString())
    }
    binding.tvUserAdd.click(750L) {
      this.onItemClick(1, it.text.toString())
    }
  }

  override fun getPopupWidth(): Int = 0
}
