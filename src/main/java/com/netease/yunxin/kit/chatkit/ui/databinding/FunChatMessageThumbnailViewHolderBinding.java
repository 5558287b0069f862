/*
 * Binds the thumbnail layout, rooted at a ConstraintLayout, to typed fields for its five children:
 * an image, two icons, a label and a progress indicator. The inflate overloads create the view and
 * hand it to bind, which can also be called on a view inflated elsewhere. bind looks up each child
 * once in a fixed order. It either returns a binding with every field set, or throws, naming the
 * first view it could not find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatMessageThumbnailViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView progressBarInsideIcon;

  @NonNull
  public final AppCompatImageView thumbnail;

  private FunChatMessageThumbnailViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull AppCompatImageView playIcon,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon, @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageThumbnailViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is later added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageThumbnailViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back and reaches bind; the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fun_chat_message_thumbnail_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageThumbnailViewHolderBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this block and skips every later one; for example, if both
    // play_icon and progress_bar are absent, only play_icon is reported.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new FunChatMessageThumbnailViewHolderBinding((ConstraintLayout) rootView, duration,
          playIcon, progressBar, progressBarInsideIcon, thumbnail);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
