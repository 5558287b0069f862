/*
 * Binds the chat_forward_pin_view_holder layout to typed fields. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind finds two TextViews and a
 * Placeholder by id and hands them to the private constructor. The constructor sets every field
 * once, so a binding exists only after all three views were found.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/** A view binding class for the layout chat_forward_pin_view_holder.xml */
public final class ChatForwardPinViewHolderBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; bind supplies it after a cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView messageMultiTitle;

  @NonNull public final TextView messageText;

  @NonNull public final Placeholder placeHolder;

  private ChatForwardPinViewHolderBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView messageMultiTitle,
      @NonNull TextView messageText,
      @NonNull Placeholder placeHolder) {
    this.rootView = rootView;
    this.messageMultiTitle = messageMultiTitle;
    this.messageText = messageText;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatForwardPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatForwardPinViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. Passing
    // parent still lets the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.chat_forward_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatForwardPinViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // Lookups run in field order, and id is set before each one so that a break leaves it naming
      // the view that failed.
      id = R.id.messageMultiTitle;
      TextView messageMultiTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageMultiTitle == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      return new ChatForwardPinViewHolderBinding(
          (LinearLayout) rootView, messageMultiTitle, messageText, placeHolder);
    }
    // Reached only through a break. For example, if messageText is absent, id is R.id.messageText
    // and the message ends in <package>:id/messageText. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
