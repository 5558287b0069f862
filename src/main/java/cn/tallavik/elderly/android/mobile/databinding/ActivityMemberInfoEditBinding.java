/*
 * Fixes the public shape of the member-info edit binding: ten final view references assigned once
 * by the constructor, and a protected, nullable editable flag whose setter each concrete binding
 * must supply. Code holding this type reaches the avatar, nickname, phone and remark rows, the
 * title bar and the delete button through these fields.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Abstract base that holds the member-info-edit layout's views and the isEditable variable.
 * Subclasses fill these views and must also implement setIsEditable.
 */
public abstract class ActivityMemberInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clMemberRemarkName;

  @NonNull
  public final ShapeConstraintLayout clMinePhoneNumber;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final AppCompatImageView ivMineAvatarRightArrow;

  @NonNull
  public final AppCompatImageView ivMineNicknameRightArrow;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final ShapeButton tvActionDeleteMember;

  @NonNull
  public final AppCompatTextView tvMemberRemarkName;

  @NonNull
  public final AppCompatTextView tvMineNickname;

  @NonNull
  public final AppCompatTextView tvMinePhoneNumber;

  @Bindable
  protected Boolean mIsEditable;

  public ActivityMemberInfoEditBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeConstraintLayout clMemberRemarkName,
      ShapeConstraintLayout clMinePhoneNumber, ImageView ivMineAvatar,
      AppCompatImageView ivMineAvatarRightArrow, AppCompatImageView ivMineNicknameRightArrow,
      TitleBar toolbar, ShapeButton tvActionDeleteMember, AppCompatTextView tvMemberRemarkName,
      AppCompatTextView tvMineNickname, AppCompatTextView tvMinePhoneNumber) {
    // Zero observable slots, so nothing in this layout is registered for change callbacks through
    // onFieldChange.
    super(_bindingComponent, _root, 0);
    this.clMemberRemarkName = clMemberRemarkName;
    this.clMinePhoneNumber = clMinePhoneNumber;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineAvatarRightArrow = ivMineAvatarRightArrow;
    this.ivMineNicknameRightArrow = ivMineNicknameRightArrow;
    this.toolbar = toolbar;
    this.tvActionDeleteMember = tvActionDeleteMember;
    this.tvMemberRemarkName = tvMemberRemarkName;
    this.tvMineNickname = tvMineNickname;
    this.tvMinePhoneNumber = tvMinePhoneNumber;
  }

  /**
   * True shows the right arrows and the dark nickname; false or null hides the arrows and greys it.
   */
  public abstract void setIsEditable(@Nullable Boolean isEditable);
}
