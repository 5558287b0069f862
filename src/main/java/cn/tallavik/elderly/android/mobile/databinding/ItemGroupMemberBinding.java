/*
 * Holds the device type image, the avatar image and the name label of a group member row, with no
 * bindable variables. The public fields are the only way this class exposes the row's views to
 * other code.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;

public abstract class ItemGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView ivDeviceType;

  @NonNull
  public final ShapeableImageView ivMemberAvatar;

  @NonNull
  public final TextView tvMemberName;

  public ItemGroupMemberBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeImageView ivDeviceType, ShapeableImageView ivMemberAvatar, TextView tvMemberName) {
    // Zero local observable fields, so nothing in this binding schedules a rebind on its own.
    super(_bindingComponent, _root, 0);
    this.ivDeviceType = ivDeviceType;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvMemberName = tvMemberName;
  }
}
