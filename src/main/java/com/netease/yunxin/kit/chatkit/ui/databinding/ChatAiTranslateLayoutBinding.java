/*
 * Binds the translation panel layout: a LinearLayout root holding a close icon, a language label,
 * a Lottie loading animation, four further TextViews and a FrameLayout named topLayout. inflate
 * produces the tree, and bind resolves all eight children by id in declaration order. The result
 * is a holder of final references that callers use directly instead of repeated lookups.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatAiTranslateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiCloseIv;

  @NonNull
  public final TextView aiLanguageTv;

  @NonNull
  public final LottieAnimationView aiLoadingLv;

  @NonNull
  public final TextView aiOperateResultTv;

  @NonNull
  public final TextView aiOperateTv;

  @NonNull
  public final TextView aiResultTv;

  @NonNull
  public final TextView aiTipTv;

  @NonNull
  public final FrameLayout topLayout;

  private ChatAiTranslateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiCloseIv, @NonNull TextView aiLanguageTv,
      @NonNull LottieAnimationView aiLoadingLv, @NonNull TextView aiOperateResultTv,
      @NonNull TextView aiOperateTv, @NonNull TextView aiResultTv, @NonNull TextView aiTipTv,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.aiCloseIv = aiCloseIv;
    this.aiLanguageTv = aiLanguageTv;
    this.aiLoadingLv = aiLoadingLv;
    this.aiOperateResultTv = aiOperateResultTv;
    this.aiOperateTv = aiOperateTv;
    this.aiResultTv = aiResultTv;
    this.aiTipTv = aiTipTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAiTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAiTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_ai_translate_layout, parent, false);
    // Attaching by hand after a detached inflate keeps the returned root as this layout's
    // LinearLayout. parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAiTranslateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a set order and stop at the first null, which leaves id on that
    // view's resource id for the error below. No binding is built from a partial set, so every
    // field is non-null once construction succeeds.
    missingId: {
      id = R.id.aiCloseIv;
      ImageView aiCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (aiCloseIv == null) {
        break missingId;
      }

      id = R.id.aiLanguageTv;
      TextView aiLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (aiLanguageTv == null) {
        break missingId;
      }

      id = R.id.aiLoadingLv;
      // The generic lookup's result is assigned to a LottieAnimationView variable, so a view of
      // another class under this id fails with ClassCastException instead of a missing-view error.
      LottieAnimationView aiLoadingLv = ViewBindings.findChildViewById(rootView, id);
      if (aiLoadingLv == null) {
        break missingId;
      }

      id = R.id.aiOperateResultTv;
      TextView aiOperateResultTv = ViewBindings.findChildViewById(rootView, id);
      if (aiOperateResultTv == null) {
        break missingId;
      }

      id = R.id.aiOperateTv;
      TextView aiOperateTv = ViewBindings.findChildViewById(rootView, id);
      if (aiOperateTv == null) {
        break missingId;
      }

      id = R.id.aiResultTv;
      TextView aiResultTv = ViewBindings.findChildViewById(rootView, id);
      if (aiResultTv == null) {
        break missingId;
      }

      id = R.id.aiTipTv;
      TextView aiTipTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTipTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ChatAiTranslateLayoutBinding((LinearLayout) rootView, aiCloseIv, aiLanguageTv,
          aiLoadingLv, aiOperateResultTv, aiOperateTv, aiResultTv, aiTipTv, topLayout);
    }
    // getResourceName turns the failing id into its full resource name, for example
    // package:id/aiTipTv when only that lookup failed, and the NullPointerException carries that
    // name to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
