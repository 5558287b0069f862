/*
 * Declares the views of a call waiting screen as final fields, each resolved once in the
 * constructor: accept and reject panels, avatar images, a platform icon, a member list, answer and
 * hang-up actions, and text views. It also carries one bindable CallState, which the subclass
 * receives through setCallerStatus. getCallerStatus returns mCallerStatus directly, so the
 * subclass must write that field for the getter to see a new value.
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

import cn.tallavik.elderly.library.data.model.enums.CallState;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityPassiveCallWaitBinding extends ViewDataBinding {
  /**
   * The field is nullable. In the subclass a null value leaves both status panels hidden.
   */
  @Bindable
  public CallState mCallerStatus;

  @NonNull
  public final ShapeConstraintLayout clCallStatusAccept;

  @NonNull
  public final ShapeConstraintLayout clCallStatusReject;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBgAvatar;

  @NonNull
  public final ShapeImageView ivPlatformType;

  @NonNull
  public final RecyclerView rvCallMembers;

  @NonNull
  public final ShapeTextView tvActionAnswer;

  @NonNull
  public final ShapeTextView tvActionHandUp;

  @NonNull
  public final AppCompatTextView tvCallTips;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ShapeTextView tvTitle;

  public ActivityPassiveCallWaitBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeConstraintLayout clCallStatusAccept,
      ShapeConstraintLayout clCallStatusReject, ShapeableImageView ivAvatar,
      AppCompatImageView ivBgAvatar, ShapeImageView ivPlatformType, RecyclerView rvCallMembers,
      ShapeTextView tvActionAnswer, ShapeTextView tvActionHandUp, AppCompatTextView tvCallTips,
      AppCompatTextView tvName, ShapeTextView tvTitle) {
    // Zero observable local fields: the call state is a plain value pushed through the setter, not
    // an observed object.
    super(_bindingComponent, _root, 0);
    this.clCallStatusAccept = clCallStatusAccept;
    this.clCallStatusReject = clCallStatusReject;
    this.ivAvatar = ivAvatar;
    this.ivBgAvatar = ivBgAvatar;
    this.ivPlatformType = ivPlatformType;
    this.rvCallMembers = rvCallMembers;
    this.tvActionAnswer = tvActionAnswer;
    this.tvActionHandUp = tvActionHandUp;
    this.tvCallTips = tvCallTips;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind so that the panels reflect
   * it.
   */
  public abstract void setCallerStatus(@Nullable CallState callerStatus);

  @Nullable
  public CallState getCallerStatus() {
    return mCallerStatus;
  }
}
