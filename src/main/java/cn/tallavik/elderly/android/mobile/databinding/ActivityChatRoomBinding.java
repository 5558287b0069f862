/*
 * Declares the view fields of the chat room screen: a top bar, a member pager with its circle
 * indicator, a duration chronometer with two limit texts, a limit layout, and several image views
 * and linear layouts. The bound ChatRoomViewModel is held in mVm. The abstract setVm is left to
 * the implementing class, while getVm reads the field directly.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.tallavik.elderly.library.ui.viewmodel.ChatRoomViewModel;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import me.relex.circleindicator.CircleIndicator3;

public abstract class ActivityChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * CircleIndicator3 is that library's indicator for ViewPager2, matching the type of rvMember.
   */
  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivDurationLimitClose;

  @NonNull
  public final ImageView ivInviteAnother;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ShapeLinearLayout layoutDurationLimit;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llOffLine;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * A ViewPager2, not a RecyclerView, whatever its prefix suggests.
   */
  @NonNull
  public final ViewPager2 rvMember;

  @NonNull
  public final TitleBar topBar;

  /**
   * A Chronometer, which counts elapsed time from its base once started.
   */
  @NonNull
  public final Chronometer tvChatDuration;

  @NonNull
  public final ShapeTextView tvChatDurationLimit;

  @NonNull
  public final TextView tvTotalLimit;

  @Bindable
  public ChatRoomViewModel mVm;

  public ActivityChatRoomBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout bottomBar, CircleIndicator3 indicator, ImageView ivCamera,
      ImageView ivCameraSwitch, ImageView ivDurationLimitClose, ImageView ivInviteAnother,
      ImageView ivMicrophone, ShapeLinearLayout layoutDurationLimit, LinearLayout llAudio,
      LinearLayout llOffLine, LinearLayout llSpeaker, LinearLayout llVideo, ViewPager2 rvMember,
      TitleBar topBar, Chronometer tvChatDuration, ShapeTextView tvChatDurationLimit,
      TextView tvTotalLimit) {
    // Passing 7 reserves that many observer slots, so the implementation can watch up to seven
    // observable values, unlike the bases that pass 0.
    super(_bindingComponent, _root, 7);
    this.bottomBar = bottomBar;
    this.indicator = indicator;
    this.ivCamera = ivCamera;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivDurationLimitClose = ivDurationLimitClose;
    this.ivInviteAnother = ivInviteAnother;
    this.ivMicrophone = ivMicrophone;
    this.layoutDurationLimit = layoutDurationLimit;
    this.llAudio = llAudio;
    this.llOffLine = llOffLine;
    this.llSpeaker = llSpeaker;
    this.llVideo = llVideo;
    this.rvMember = rvMember;
    this.topBar = topBar;
    this.tvChatDuration = tvChatDuration;
    this.tvChatDurationLimit = tvChatDurationLimit;
    this.tvTotalLimit = tvTotalLimit;
  }

  public abstract void setVm(@Nullable ChatRoomViewModel vm);

  /**
   * Returns mVm as last stored, or null if no model has been stored.
   */
  @Nullable
  public ChatRoomViewModel getVm() {
    return mVm;
  }
}
