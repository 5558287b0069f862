/*
 * Binds the team_manager_activity layout's seventeen child views, including two ConstraintLayout
 * Groups, to typed fields. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only when
 * every lookup succeeds. If a child is missing, it throws a NullPointerException naming the first
 * absent id. Callers then use the fields and getRoot; nothing in the binding changes after
 * construction.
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

import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * With seventeen required children, one id left out of the layout stops the whole binding from
 * being built, so the layout and these fields must be kept in step.
 */
public final class TeamManagerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing inviteGroup's visibility shows or hides that whole set together.
   */
  @NonNull
  public final Group inviteGroup;

  @NonNull
  public final View inviteLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEditManager;

  @NonNull
  public final TextView tvInviteOtherPermission;

  @NonNull
  public final TextView tvInviteOtherValue;

  @NonNull
  public final TextView tvManagerCount;

  @NonNull
  public final TextView tvNotifyAllMembersPermission;

  @NonNull
  public final TextView tvNotifyAllMembersValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopStickyPermission;

  @NonNull
  public final TextView tvTopStickyValue;

  @NonNull
  public final TextView tvUpdateInfoPermission;

  @NonNull
  public final TextView tvUpdateInfoValue;

  /**
   * Like inviteGroup, updateGroup's visibility carries over to the views it references, so they
   * can be shown or hidden as one unit.
   */
  @NonNull
  public final Group updateGroup;

  @NonNull
  public final View updateLine;

  /**
   * The parameter order must match the argument order in bind exactly. Many parameters share the
   * TextView type, so swapping two of them would still compile but bind the wrong views to those
   * fields.
   */
  private TeamManagerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull Group inviteGroup, @NonNull View inviteLine, @NonNull ImageView ivBack,
      @NonNull TextView tvEditManager, @NonNull TextView tvInviteOtherPermission,
      @NonNull TextView tvInviteOtherValue, @NonNull TextView tvManagerCount,
      @NonNull TextView tvNotifyAllMembersPermission, @NonNull TextView tvNotifyAllMembersValue,
      @NonNull TextView tvTitle, @NonNull TextView tvTopStickyPermission,
      @NonNull TextView tvTopStickyValue, @NonNull TextView tvUpdateInfoPermission,
      @NonNull TextView tvUpdateInfoValue, @NonNull Group updateGroup, @NonNull View updateLine) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.inviteGroup = inviteGroup;
    this.inviteLine = inviteLine;
    this.ivBack = ivBack;
    this.tvEditManager = tvEditManager;
    this.tvInviteOtherPermission = tvInviteOtherPermission;
    this.tvInviteOtherValue = tvInviteOtherValue;
    this.tvManagerCount = tvManagerCount;
    this.tvNotifyAllMembersPermission = tvNotifyAllMembersPermission;
    this.tvNotifyAllMembersValue = tvNotifyAllMembersValue;
    this.tvTitle = tvTitle;
    this.tvTopStickyPermission = tvTopStickyPermission;
    this.tvTopStickyValue = tvTopStickyValue;
    this.tvUpdateInfoPermission = tvUpdateInfoPermission;
    this.tvUpdateInfoValue = tvUpdateInfoValue;
    this.updateGroup = updateGroup;
    this.updateLine = updateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and attaching is done separately, so
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.team_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamManagerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seventeen lookups run in declaration order, and the first null result leaves this block with
    // id still set to that view. For example, if tvManagerCount and updateLine are both absent,
    // only tvManagerCount is reported.
    missingId: {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.inviteGroup;
      // The result is cast to Group at assignment, so a view with this id of another type raises
      // ClassCastException instead of the missing-view error.
      Group inviteGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteGroup == null) {
        break missingId;
      }

      id = R.id.inviteLine;
      View inviteLine = ViewBindings.findChildViewById(rootView, id);
      if (inviteLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvEditManager;
      TextView tvEditManager = ViewBindings.findChildViewById(rootView, id);
      if (tvEditManager == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherPermission;
      TextView tvInviteOtherPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOtherPermission == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherValue;
      TextView tvInviteOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOtherValue == null) {
        break missingId;
      }

      id = R.id.tvManagerCount;
      TextView tvManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCount == null) {
        break missingId;
      }

      id = R.id.tvNotifyAllMembersPermission;
      TextView tvNotifyAllMembersPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyAllMembersPermission == null) {
        break missingId;
      }

      id = R.id.tvNotifyAllMembersValue;
      TextView tvNotifyAllMembersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyAllMembersValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopStickyPermission;
      TextView tvTopStickyPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStickyPermission == null) {
        break missingId;
      }

      id = R.id.tvTopStickyValue;
      TextView tvTopStickyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStickyValue == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoPermission;
      TextView tvUpdateInfoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoPermission == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoValue;
      TextView tvUpdateInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoValue == null) {
        break missingId;
      }

      id = R.id.updateGroup;
      // Cast to Group the same way as inviteGroup, so this id must also name a Group in the
      // layout.
      Group updateGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateGroup == null) {
        break missingId;
      }

      id = R.id.updateLine;
      View updateLine = ViewBindings.findChildViewById(rootView, id);
      if (updateLine == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The ConstraintLayout cast requires the
      // layout's root to be of that type, which the two Group views also need in order to work.
      return new TeamManagerActivityBinding((ConstraintLayout) rootView, bg1, inviteGroup,
          inviteLine, ivBack, tvEditManager, tvInviteOtherPermission, tvInviteOtherValue,
          tvManagerCount, tvNotifyAllMembersPermission, tvNotifyAllMembersValue, tvTitle,
          tvTopStickyPermission, tvTopStickyValue, tvUpdateInfoPermission, tvUpdateInfoValue,
          updateGroup, updateLine);
    }
    // getResourceName gives the missing id's full resource name, which makes the message point to
    // a layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
