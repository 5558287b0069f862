/*
 * Gives typed access to a layout whose LinearLayout root holds two text views, messageText and
 * tvAction. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up messageText first and then tvAction, and either returns the holder or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageRevokedNormalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvAction;

  private NormalChatMessageRevokedNormalViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageRevokedNormalViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the new root detached; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageRevokedNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so parent may be null
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.normal_chat_message_revoked_normal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageRevokedNormalViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new NormalChatMessageRevokedNormalViewBinding((LinearLayout) rootView, messageText,
          tvAction);
    }
    // If both views are absent, only messageText is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
