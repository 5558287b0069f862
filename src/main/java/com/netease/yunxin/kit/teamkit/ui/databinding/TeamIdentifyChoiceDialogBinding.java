/*
 * Binds the three text views of the team_identify_choice_dialog layout to typed fields. Both
 * inflate overloads produce the root view and hand it to bind. bind finds each child by id in turn
 * and builds the binding only when all three are present; otherwise it throws, naming the first
 * missing id.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * The fields are set once by the private constructor, which only bind calls, after all three views
 * are found.
 */
public final class TeamIdentifyChoiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTeamAllMember;

  @NonNull
  public final TextView tvTeamOwner;

  private TeamIdentifyChoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvTeamAllMember,
      @NonNull TextView tvTeamOwner) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTeamAllMember = tvTeamAllMember;
    this.tvTeamOwner = tvTeamOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamIdentifyChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the dialog root is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamIdentifyChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked; with attachToParent true the
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.team_identify_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamIdentifyChoiceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters only for error reporting: tvCancel is checked first, so if it and tvTeamOwner
    // are both missing, only tvCancel appears in the message.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTeamAllMember;
      TextView tvTeamAllMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAllMember == null) {
        break missingId;
      }

      id = R.id.tvTeamOwner;
      TextView tvTeamOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOwner == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so this binding works only with a layout whose
      // root is of that type.
      return new TeamIdentifyChoiceDialogBinding((ConstraintLayout) rootView, tvCancel,
          tvTeamAllMember, tvTeamOwner);
    }
    // The missing id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
