/*
 * Base binding for a device detail screen. It exposes the rows for logo, name, QR code, admin and
 * legal info, the two action texts and the title bar as final fields. It also holds a device view
 * model and an editable flag that subclasses set through the abstract setters. The getters return
 * the stored values as they are.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  /**
   * Source of the data the bound views show; may be null.
   */
  @Bindable
  public DeviceViewModel mDeviceViewModel;

  /**
   * Defaults to false until setEditable is called.
   */
  @Bindable
  public boolean mEditable;

  @NonNull
  public final ShapeConstraintLayout clDeviceAdmin;

  @NonNull
  public final ShapeConstraintLayout clDeviceLegalInfo;

  @NonNull
  public final ShapeConstraintLayout clDeviceLogo;

  @NonNull
  public final ShapeConstraintLayout clDeviceName;

  @NonNull
  public final ShapeConstraintLayout clDeviceQrcode;

  @NonNull
  public final ShapeableImageView ivDeviceAdminLogo;

  @NonNull
  public final ShapeableImageView ivDeviceLogo;

  @NonNull
  public final AppCompatImageView ivDeviceLogoRightArrow;

  @NonNull
  public final AppCompatImageView ivDeviceNameRightArrow;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final ShapeTextView tvActionTransferAdmin;

  @NonNull
  public final ShapeTextView tvActionUnbindDevice;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  public ActivityDeviceInfoBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeConstraintLayout clDeviceAdmin, ShapeConstraintLayout clDeviceLegalInfo,
      ShapeConstraintLayout clDeviceLogo, ShapeConstraintLayout clDeviceName,
      ShapeConstraintLayout clDeviceQrcode, ShapeableImageView ivDeviceAdminLogo,
      ShapeableImageView ivDeviceLogo, AppCompatImageView ivDeviceLogoRightArrow,
      AppCompatImageView ivDeviceNameRightArrow, TitleBar toolbar,
      ShapeTextView tvActionTransferAdmin, ShapeTextView tvActionUnbindDevice,
      AppCompatTextView tvDeviceName) {
    // 2 tells the parent binding to track two observable local fields, unlike the other bindings
    // here, which pass 0.
    super(_bindingComponent, _root, 2);
    this.clDeviceAdmin = clDeviceAdmin;
    this.clDeviceLegalInfo = clDeviceLegalInfo;
    this.clDeviceLogo = clDeviceLogo;
    this.clDeviceName = clDeviceName;
    this.clDeviceQrcode = clDeviceQrcode;
    this.ivDeviceAdminLogo = ivDeviceAdminLogo;
    this.ivDeviceLogo = ivDeviceLogo;
    this.ivDeviceLogoRightArrow = ivDeviceLogoRightArrow;
    this.ivDeviceNameRightArrow = ivDeviceNameRightArrow;
    this.toolbar = toolbar;
    this.tvActionTransferAdmin = tvActionTransferAdmin;
    this.tvActionUnbindDevice = tvActionUnbindDevice;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * Subclasses must store the model, flag it dirty and request a rebind; null is allowed.
   */
  public abstract void setDeviceViewModel(@Nullable DeviceViewModel deviceViewModel);

  @Nullable
  public DeviceViewModel getDeviceViewModel() {
    return mDeviceViewModel;
  }

  /**
   * Subclasses must store the flag, mark it dirty and request a rebind.
   */
  public abstract void setEditable(boolean editable);

  public boolean getEditable() {
    return mEditable;
  }
}
