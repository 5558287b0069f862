/*
 * Wraps the chat_top_message_layout resource in an object whose final fields point straight at its
 * views: a close icon, a thumbnail area, an image icon and a video icon, a nickname and a content
 * line, all under a LinearLayout root. Both inflate overloads create the view tree and pass it to
 * bind. A tree inflated elsewhere can go to bind directly. bind resolves each child by id and
 * calls the private constructor, so a binding exists only once every view was found.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatTopMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final ImageView ivTopThumb;

  @NonNull
  public final ImageView ivTopVideo;

  /**
   * Holds the same object as the root, since bind assigns the root view here instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llyTopMessage;

  @NonNull
  public final RelativeLayout rlyTopThumb;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTopContent;

  private ChatTopMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopClose, @NonNull ImageView ivTopThumb, @NonNull ImageView ivTopVideo,
      @NonNull LinearLayout llyTopMessage, @NonNull RelativeLayout rlyTopThumb,
      @NonNull TextView tvNickname, @NonNull TextView tvTopContent) {
    this.rootView = rootView;
    this.ivTopClose = ivTopClose;
    this.ivTopThumb = ivTopThumb;
    this.ivTopVideo = ivTopVideo;
    this.llyTopMessage = llyTopMessage;
    this.rlyTopThumb = rlyTopThumb;
    this.tvNickname = tvNickname;
    this.tvTopContent = tvTopContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTopMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTopMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return parent instead
    // of the layout's root; parent is still passed so the root's layout_* attributes become layout
    // params.
    View root = inflater.inflate(R.layout.chat_top_message_layout, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTopMessageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves id on the first
    // absent view; e.g. a layout lacking ivTopThumb exits at the second check with id =
    // R.id.ivTopThumb.
    missingId: {
      id = R.id.ivTopClose;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ivTopThumb;
      ImageView ivTopThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivTopThumb == null) {
        break missingId;
      }

      id = R.id.ivTopVideo;
      ImageView ivTopVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVideo == null) {
        break missingId;
      }

      LinearLayout llyTopMessage = (LinearLayout) rootView;

      id = R.id.rlyTopThumb;
      RelativeLayout rlyTopThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlyTopThumb == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTopContent;
      TextView tvTopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContent == null) {
        break missingId;
      }

      return new ChatTopMessageLayoutBinding((LinearLayout) rootView, ivTopClose, ivTopThumb,
          ivTopVideo, llyTopMessage, rlyTopThumb, tvNickname, tvTopContent);
    }
    // Only a break reaches here; getResourceName gives a package:type/entry string, so the message
    // ends in id/ivTopThumb for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
