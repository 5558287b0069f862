/*
 * References five views of a device list row: an icon, a selection mark, the surrounding
 * container, the device name and an admin tag. No bindable variable is declared, so the class
 * offers only these view references.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceSelect;

  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ShapeTextView tvMemberAdminTag;

  public ItemDeviceBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivDeviceIcon, ImageView ivDeviceSelect, ShapeLinearLayout llContainer,
      TextView tvDeviceName, ShapeTextView tvMemberAdminTag) {
    // A local field count of 0 means no observable objects are tracked.
    super(_bindingComponent, _root, 0);
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceSelect = ivDeviceSelect;
    this.llContainer = llContainer;
    this.tvDeviceName = tvDeviceName;
    this.tvMemberAdminTag = tvMemberAdminTag;
  }
}
