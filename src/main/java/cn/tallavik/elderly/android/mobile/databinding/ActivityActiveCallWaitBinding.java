/*
 * Declares the views of the active-call waiting layout as @NonNull final fields filled by the
 * constructor, plus a bindable countdown value whose setter a subclass implements.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityActiveCallWaitBinding extends ViewDataBinding {
  /**
   * Backing field for the countdown, returned by getCurrentCountDownTime; null until a setter call
   * stores a value.
   */
  @Bindable
  public Integer mCurrentCountDownTime;

  @NonNull
  public final AppCompatImageView ivBgAvatar;

  @NonNull
  public final RecyclerView rvCallMembers;

  @NonNull
  public final ShapeTextView tvActionHandUp;

  @NonNull
  public final ShapeTextView tvActionHandUpNow;

  @NonNull
  public final AppCompatTextView tvAnswerCountDown;

  @NonNull
  public final AppCompatTextView tvCallTips;

  @NonNull
  public final ShapeTextView tvTitle;

  public ActivityActiveCallWaitBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView ivBgAvatar, RecyclerView rvCallMembers,
      ShapeTextView tvActionHandUp, ShapeTextView tvActionHandUpNow,
      AppCompatTextView tvAnswerCountDown, AppCompatTextView tvCallTips, ShapeTextView tvTitle) {
    // No observable local fields are registered with the base class.
    super(_bindingComponent, _root, 0);
    this.ivBgAvatar = ivBgAvatar;
    this.rvCallMembers = rvCallMembers;
    this.tvActionHandUp = tvActionHandUp;
    this.tvActionHandUpNow = tvActionHandUpNow;
    this.tvAnswerCountDown = tvAnswerCountDown;
    this.tvCallTips = tvCallTips;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation shown stores the value and schedules a rebind so the countdown and tip
   * texts follow it.
   */
  public abstract void setCurrentCountDownTime(@Nullable Integer currentCountDownTime);

  @Nullable
  public Integer getCurrentCountDownTime() {
    return mCurrentCountDownTime;
  }
}
