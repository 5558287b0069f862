/*
 * Declares the six views of a contacts member row and three bindable values: the member record,
 * whether the list is in selection mode, and whether this row is selected. Each value has a getter
 * that returns its stored field and an abstract setter that subclasses implement to store it and
 * trigger a refresh.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemDeviceContactsMemberBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeImageView ivDeviceType;

  @NonNull
  public final ImageView ivMemberSelect;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvRemarkName;

  @NonNull
  public final ShapeTextView tvRole;

  @Bindable
  public GroupMemberInfo mMember;

  /**
   * Boxed Boolean, so null is possible and distinct from false. getIsSelectMode returns the field
   * as stored.
   */
  @Bindable
  public Boolean mIsSelectMode;

  /**
   * Also a nullable Boolean, so a caller that needs a plain boolean must handle null before
   * unboxing.
   */
  @Bindable
  public Boolean mIsSelected;

  public ItemDeviceContactsMemberBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView ivAvatar, ShapeImageView ivDeviceType,
      ImageView ivMemberSelect, ShapeTextView tvName, ShapeTextView tvRemarkName,
      ShapeTextView tvRole) {
    // Zero local observable fields, so changes reach this binding only through the three setters.
    super(_bindingComponent, _root, 0);
    this.ivAvatar = ivAvatar;
    this.ivDeviceType = ivDeviceType;
    this.ivMemberSelect = ivMemberSelect;
    this.tvName = tvName;
    this.tvRemarkName = tvRemarkName;
    this.tvRole = tvRole;
  }

  public abstract void setMember(@Nullable GroupMemberInfo member);

  @Nullable
  public GroupMemberInfo getMember() {
    return mMember;
  }

  public abstract void setIsSelectMode(@Nullable Boolean isSelectMode);

  @Nullable
  public Boolean getIsSelectMode() {
    return mIsSelectMode;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }
}
