/*
 * Binds the fun_team_identify_choice_dialog layout to its ConstraintLayout root and the three
 * TextViews tvCancel, tvTeamAllMember and tvTeamOwner. Control runs from inflate, through an
 * optional addView on the parent, into bind, which resolves each id in turn and constructs the
 * binding only when none is missing. The instance holds no other state, and its fields are fixed
 * once bind returns.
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

public final class FunTeamIdentifyChoiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTeamAllMember;

  @NonNull
  public final TextView tvTeamOwner;

  private FunTeamIdentifyChoiceDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static FunTeamIdentifyChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamIdentifyChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_team_identify_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamIdentifyChoiceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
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

      return new FunTeamIdentifyChoiceDialogBinding((ConstraintLayout) rootView, tvCancel,
          tvTeamAllMember, tvTeamOwner);
    }
    // Control reaches this line only through a break, and id still holds the failed lookup. For
    // example, if tvCancel is found but tvTeamAllMember is not, getResourceName yields a name of
    // the form package:id/tvTeamAllMember. The label and this local can share the name missingId
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
