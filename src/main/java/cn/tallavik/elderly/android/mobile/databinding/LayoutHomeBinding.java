/*
 * Exposes the home screen's views as typed final fields and holds two bindable variables, a view
 * model and a calling-member count. The constructor receives views that have already been found
 * and stores each one once. Setting a variable is left abstract, so the subclass decides how a new
 * value leads to a rebind. The getters read the same fields that the subclass setters write.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class LayoutHomeBinding extends ViewDataBinding {
  /**
   * View model last passed to setVm; it stays null until one is set, and getVm returns it as
   * stored.
   */
  @Bindable
  public HomeViewModel mVm;

  /**
   * Count last passed to setCallingMemberCount; as an int field it starts at 0.
   */
  @Bindable
  public int mCallingMemberCount;

  @NonNull
  public final ConstraintLayout clsHomeTopBar;

  @NonNull
  public final TextView emptyGroup;

  @NonNull
  public final Group groupPlaceholder;

  @NonNull
  public final AppCompatImageView ivAllGroup;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView ivJoinNow;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ShapeTextView tvCallingMemberCount;

  @NonNull
  public final ShapeTextView tvCurrentDeviceTag;

  @NonNull
  public final TextView tvMemberSelectCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 viewPager;

  public LayoutHomeBinding(DataBindingComponent component, View view,
      ConstraintLayout clsHomeTopBar, TextView emptyGroup, Group groupPlaceholder,
      AppCompatImageView ivAllGroup, ImageView ivCamera, TextView ivJoinNow, ImageView ivMicrophone,
      DslTabLayout tabLayout, ShapeTextView tvCallingMemberCount, ShapeTextView tvCurrentDeviceTag,
      TextView tvMemberSelectCount, TextView tvUserName, ViewPager2 viewPager) {
    // The 2 reserves two observed-field slots; the subclass uses slot 0 for the view model and
    // slot 1 for the model's group-list LiveData.
    super(component, view, 2);
    this.clsHomeTopBar = clsHomeTopBar;
    this.emptyGroup = emptyGroup;
    this.groupPlaceholder = groupPlaceholder;
    this.ivAllGroup = ivAllGroup;
    this.ivCamera = ivCamera;
    this.ivJoinNow = ivJoinNow;
    this.ivMicrophone = ivMicrophone;
    this.tabLayout = tabLayout;
    this.tvCallingMemberCount = tvCallingMemberCount;
    this.tvCurrentDeviceTag = tvCurrentDeviceTag;
    this.tvMemberSelectCount = tvMemberSelectCount;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the value in mVm, because getVm reads that field directly.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  public abstract void setCallingMemberCount(int callingMemberCount);

  public int getCallingMemberCount() {
    return mCallingMemberCount;
  }
}
