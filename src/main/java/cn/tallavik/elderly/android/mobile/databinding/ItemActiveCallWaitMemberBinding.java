/*
 * Binds one member row of a call-waiting list to a GroupMemberInfo value. A call-status container,
 * an avatar, a platform icon, a call-state text and a name text are stored as fields, and the
 * bound member is kept in mMember. Subclasses implement setMember so that storing a member also
 * schedules the views to refresh; getMember just returns the stored value, which is null until
 * set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemActiveCallWaitMemberBinding extends ViewDataBinding {
    @NonNull
    public final ShapeConstraintLayout clCallStatus;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ShapeImageView ivPlatformType;
    @NonNull
    public final ShapeTextView tvCallState;
    @NonNull
    public final AppCompatTextView tvName;
  /**
   * Marked bindable so the subclass can announce changes through notifyPropertyChanged.
   */
  @Bindable
  public GroupMemberInfo mMember;
    public ItemActiveCallWaitMemberBinding(DataBindingComponent _bindingComponent, View _root,
        ShapeConstraintLayout clCallStatus, ShapeableImageView ivAvatar,
        ShapeImageView ivPlatformType, ShapeTextView tvCallState, AppCompatTextView tvName) {
      super(_bindingComponent, _root, 0);
      this.clCallStatus = clCallStatus;
      this.ivAvatar = ivAvatar;
      this.ivPlatformType = ivPlatformType;
      this.tvCallState = tvCallState;
      this.tvName = tvName;
    }
    public abstract void setMember(@Nullable GroupMemberInfo member);

    @Nullable
    public GroupMemberInfo getMember() {
      return mMember;
    }
  }
