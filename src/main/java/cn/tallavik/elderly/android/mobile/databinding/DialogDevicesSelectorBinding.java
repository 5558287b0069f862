/*
 * Holds the device list and the add-device text of the device selector dialog. A static bind
 * attaches a binding to an already inflated view, using the default binding component and this
 * dialog's layout id.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.tallavik.elderly.android.mobile.R;

public abstract class DialogDevicesSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvAddDevice;

  public DialogDevicesSelectorBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rvDevices, TextView tvAddDevice) {
    super(_bindingComponent, _root, 0);
    this.rvDevices = rvDevices;
    this.tvAddDevice = tvAddDevice;
  }

  @NonNull
  public static DialogDevicesSelectorBinding bind(@NonNull View view) {
    // The layout id tells the base bind which binding to create. The result comes back as a
    // general binding and is cast to this type.
    return (DialogDevicesSelectorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_devices_selector);
  }
}
