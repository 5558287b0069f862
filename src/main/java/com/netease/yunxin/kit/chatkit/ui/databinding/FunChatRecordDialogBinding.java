/*
 * Binds the recording dialog layout, rooted at a ConstraintLayout, to seven child views: a Lottie
 * animation view, an image view, three text views and two views kept as plain View. The inflate
 * overloads build the hierarchy and delegate to bind, which can also wrap a view inflated
 * elsewhere. bind resolves each child once in a fixed order and stores it in a final field. Every
 * field is non-null once a binding is returned. A missing ID instead ends in an exception naming
 * the first child that could not be found.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget under this ID is accepted and callers see just View methods.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final TextView cancelTipsView;

  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final View recordBg;

  @NonNull
  public final LottieAnimationView recordLottieView;

  @NonNull
  public final TextView recordingMaxTimeTv;

  @NonNull
  public final TextView sendTipsView;

  private FunChatRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLayout, @NonNull TextView cancelTipsView,
      @NonNull ImageView cancelView, @NonNull View recordBg,
      @NonNull LottieAnimationView recordLottieView, @NonNull TextView recordingMaxTimeTv,
      @NonNull TextView sendTipsView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelTipsView = cancelTipsView;
    this.cancelView = cancelView;
    this.recordBg = recordBg;
    this.recordLottieView = recordLottieView;
    this.recordingMaxTimeTv = recordingMaxTimeTv;
    this.sendTipsView = sendTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the layout root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.fun_chat_record_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, bottomLayout through sendTipsView, and the first null breaks
    // out, skipping the rest. For example, if recordBg and sendTipsView are both absent, the loop
    // stops at recordBg, the fourth lookup, and only that ID is reported.
    missingId: {
      id = R.id.bottomLayout;
      // Declared as View, so this lookup succeeds for any widget type carrying the ID; recordBg
      // below works the same way.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelTipsView;
      TextView cancelTipsView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTipsView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.recordBg;
      View recordBg = ViewBindings.findChildViewById(rootView, id);
      if (recordBg == null) {
        break missingId;
      }

      id = R.id.recordLottieView;
      // Unlike the plain View lookups, a view with this ID that is not a LottieAnimationView fails
      // at this assignment with ClassCastException.
      LottieAnimationView recordLottieView = ViewBindings.findChildViewById(rootView, id);
      if (recordLottieView == null) {
        break missingId;
      }

      id = R.id.recordingMaxTimeTv;
      TextView recordingMaxTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingMaxTimeTv == null) {
        break missingId;
      }

      id = R.id.sendTipsView;
      TextView sendTipsView = ViewBindings.findChildViewById(rootView, id);
      if (sendTipsView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must be a ConstraintLayout for the
      // cast.
      return new FunChatRecordDialogBinding((ConstraintLayout) rootView, bottomLayout,
          cancelTipsView, cancelView, recordBg, recordLottieView, recordingMaxTimeTv, sendTipsView);
    }
    // id still holds the ID whose lookup returned null, shown in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
