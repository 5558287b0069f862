/*
 * Gives typed access to a layout whose FrameLayout root holds one text view, messageTipText.
 * inflate builds the tree from the layout resource and passes its root to bind. bind either
 * returns the holder or throws a NullPointerException naming that view's id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageTipViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageTipText;

  private NormalChatMessageTipViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageTipText) {
    this.rootView = rootView;
    this.messageTipText = messageTipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageTipViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageTipViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; a true attachToParent with a null parent throws on
    // addView below.
    View root = inflater.inflate(R.layout.normal_chat_message_tip_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageTipViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.messageTipText;
      TextView messageTipText = ViewBindings.findChildViewById(rootView, id);
      if (messageTipText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new NormalChatMessageTipViewHolderBinding((FrameLayout) rootView, messageTipText);
    }
    // Only one lookup exists, so a failure always names messageTipText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
