/*
 * Declares the views of a family member row, plus the GroupMemberInfo shown in it. The views are a
 * container, a view group, device type and avatar images, a call state label and a name label.
 * getGroupMember returns the stored member, and subclasses implement setGroupMember to store it
 * and refresh the row.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemFamilyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslMember;

  /**
   * A ConstraintLayout Group, which applies visibility changes to all the views it references at
   * once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ShapeImageView ivDeviceType;

  @NonNull
  public final ShapeableImageView ivMemberAvatar;

  @NonNull
  public final ShapeTextView tvCallState;

  @NonNull
  public final TextView tvMemberName;

  @Bindable
  public GroupMemberInfo mGroupMember;

  public ItemFamilyBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout cslMember, Group group, ShapeImageView ivDeviceType,
      ShapeableImageView ivMemberAvatar, ShapeTextView tvCallState, TextView tvMemberName) {
    // Zero local observable fields, so the row refreshes only when setGroupMember is called.
    super(_bindingComponent, _root, 0);
    this.cslMember = cslMember;
    this.group = group;
    this.ivDeviceType = ivDeviceType;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvCallState = tvCallState;
    this.tvMemberName = tvMemberName;
  }

  public abstract void setGroupMember(@Nullable GroupMemberInfo groupMember);

  @Nullable
  public GroupMemberInfo getGroupMember() {
    return mGroupMember;
  }
}
