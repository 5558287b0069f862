package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the device list and the add-device text. No variables are bound.
 */
public abstract class DialogDevicesSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvAddDevice;

  public DialogDevicesSelectorBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rvDevices, TextView tvAddDevice) {
    super(_root, 0, _bindingComponent);
    this.rvDevices = rvDevices;
    this.tvAddDevice = tvAddDevice;
  }
}
