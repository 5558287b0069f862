/*
 * Base binding for a contacts screen that shows a main device card, a count label and a list. It
 * exposes the id-mapped views as final fields and holds two bindable values: a friend count and
 * the main device's member info. Subclasses must set these through the abstract setters, which
 * mark the binding dirty, while the getters return the stored values as they are.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceContactsBinding extends ViewDataBinding {
  /**
   * Rendered into the count label; may be null.
   */
  @Bindable
  public Integer mAllFriendsCount;

  /**
   * Drives the main device card's name, remark and role texts and the card's visibility; null
   * hides the card.
   */
  @Bindable
  public GroupMemberInfo mMainDeviceInfo;

  @NonNull
  public final ShapeConstraintLayout clMyGroups;

  @NonNull
  public final ConstraintLayout cslMainDevice;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeImageView ivDeviceType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDeviceManager;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final AppCompatTextView tvAllFriends;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvRemarkName;

  @NonNull
  public final ShapeTextView tvRole;

  public ActivityDeviceContactsBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeConstraintLayout clMyGroups, ConstraintLayout cslMainDevice, ShapeableImageView ivAvatar,
      ShapeImageView ivDeviceType, SmartRefreshLayout refreshLayout, RecyclerView rvDeviceManager,
      TitleBar toolbar, AppCompatTextView tvAllFriends, ShapeTextView tvName,
      ShapeTextView tvRemarkName, ShapeTextView tvRole) {
    // 0 means no observable local fields are watched; changes arrive only through the setters.
    super(_bindingComponent, _root, 0);
    this.clMyGroups = clMyGroups;
    this.cslMainDevice = cslMainDevice;
    this.ivAvatar = ivAvatar;
    this.ivDeviceType = ivDeviceType;
    this.refreshLayout = refreshLayout;
    this.rvDeviceManager = rvDeviceManager;
    this.toolbar = toolbar;
    this.tvAllFriends = tvAllFriends;
    this.tvName = tvName;
    this.tvRemarkName = tvRemarkName;
    this.tvRole = tvRole;
  }

  /**
   * Subclasses must store the value, flag it dirty and request a rebind.
   */
  public abstract void setAllFriendsCount(@Nullable Integer allFriendsCount);

  @Nullable
  public Integer getAllFriendsCount() {
    return mAllFriendsCount;
  }

  /**
   * Subclasses must store the value, flag it dirty and request a rebind; null is allowed.
   */
  public abstract void setMainDeviceInfo(@Nullable GroupMemberInfo mainDeviceInfo);

  @Nullable
  public GroupMemberInfo getMainDeviceInfo() {
    return mMainDeviceInfo;
  }
}
