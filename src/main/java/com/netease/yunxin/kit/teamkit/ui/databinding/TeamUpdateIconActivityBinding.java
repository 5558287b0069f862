/*
 * Gives typed access to the 14 required views of the team_update_icon_activity layout, plus its
 * ConstraintLayout root. Both inflate overloads create the layout and pass its root to bind, and
 * bind can also be given a root that was inflated elsewhere. bind finds each view by id under the
 * root in field order and throws on the first one missing. When every id is found, it builds an
 * immutable binding through the private constructor.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamUpdateIconActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupPrivilege;

  @NonNull
  public final ImageView ivCamera;

  /**
   * ivDefault1 to ivDefault5 are five separate ImageView fields with no array or list, so code
   * that treats them alike must name each one.
   */
  @NonNull
  public final ImageView ivDefault1;

  @NonNull
  public final ImageView ivDefault2;

  @NonNull
  public final ImageView ivDefault3;

  @NonNull
  public final ImageView ivDefault4;

  @NonNull
  public final ImageView ivDefault5;

  /**
   * Must be a ContactAvatarView in the layout; a view of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ContactAvatarView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefaultIconTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already found.
   */
  private TeamUpdateIconActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull Group groupPrivilege, @NonNull ImageView ivCamera,
      @NonNull ImageView ivDefault1, @NonNull ImageView ivDefault2, @NonNull ImageView ivDefault3,
      @NonNull ImageView ivDefault4, @NonNull ImageView ivDefault5,
      @NonNull ContactAvatarView ivIcon, @NonNull TextView tvCancel,
      @NonNull TextView tvDefaultIconTip, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.groupPrivilege = groupPrivilege;
    this.ivCamera = ivCamera;
    this.ivDefault1 = ivDefault1;
    this.ivDefault2 = ivDefault2;
    this.ivDefault3 = ivDefault3;
    this.ivDefault4 = ivDefault4;
    this.ivDefault5 = ivDefault5;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvDefaultIconTip = tvDefaultIconTip;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes of the layout's root are ignored and it
   * gets no LayoutParams from a parent.
   */
  @NonNull
  public static TeamUpdateIconActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamUpdateIconActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // while a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.team_update_icon_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true; it is dereferenced
    // here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all 14 ids; the cast to ConstraintLayout happens
   * only after every lookup has succeeded.
   */
  @NonNull
  public static TeamUpdateIconActivityBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks stop at the first miss. For example, if ivDefault3 is absent, the message names
      // ivDefault3, and ivDefault4 onward are never searched for.
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.groupPrivilege;
      Group groupPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivilege == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDefault1;
      ImageView ivDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault1 == null) {
        break missingId;
      }

      id = R.id.ivDefault2;
      ImageView ivDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault2 == null) {
        break missingId;
      }

      id = R.id.ivDefault3;
      ImageView ivDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault3 == null) {
        break missingId;
      }

      id = R.id.ivDefault4;
      ImageView ivDefault4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault4 == null) {
        break missingId;
      }

      id = R.id.ivDefault5;
      ImageView ivDefault5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault5 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDefaultIconTip;
      TextView tvDefaultIconTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultIconTip == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TeamUpdateIconActivityBinding((ConstraintLayout) rootView, bg1, bg2, groupPrivilege,
          ivCamera, ivDefault1, ivDefault2, ivDefault3, ivDefault4, ivDefault5, ivIcon, tvCancel,
          tvDefaultIconTip, tvSave, tvTitle);
    }
    // Converts the failed numeric id into its package:type/entry name, ending in id/ivDefault3 in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
