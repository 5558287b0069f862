/*
 * Holds direct references to the avatar image, the device type image and the name label of one
 * list row, plus the member record shown in that row. Concrete subclasses implement
 * setGroupMemberInfo to store the member and schedule a redraw. getGroupMemberInfo returns
 * whatever was last stored, or null before any set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemDeviceAdminBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeImageView ivDeviceType;

  @NonNull
  public final ShapeTextView tvName;

  @Bindable
  public GroupMemberInfo mGroupMemberInfo;

  public ItemDeviceAdminBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView ivAvatar, ShapeImageView ivDeviceType, ShapeTextView tvName) {
    // Zero local observable fields means no object is watched for changes, so updates arrive only
    // through the setter.
    super(_bindingComponent, _root, 0);
    this.ivAvatar = ivAvatar;
    this.ivDeviceType = ivDeviceType;
    this.tvName = tvName;
  }

  public abstract void setGroupMemberInfo(@Nullable GroupMemberInfo groupMemberInfo);

  @Nullable
  public GroupMemberInfo getGroupMemberInfo() {
    return mGroupMemberInfo;
  }
}
