/*
 * Binds the chat_pin_text_view_holder layout, a FrameLayout root with one TextView child, to typed
 * fields. inflate builds the tree from the layout resource and calls bind. bind finds the TextView
 * by id and builds the binding through the private constructor, or throws if the view is absent.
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

/** A view binding class for the layout chat_pin_text_view_holder.xml */
public final class ChatPinTextViewHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the supplied view to FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView messageText;

  private ChatPinTextViewHolderBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPinTextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPinTextViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, comes back for bind to use.
    View root = inflater.inflate(R.layout.chat_pin_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPinTextViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // The single lookup; when it returns null, the break leaves id naming messageText for the
      // exception below.
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is handed a root of another type.
      return new ChatPinTextViewHolderBinding((FrameLayout) rootView, messageText);
    }
    // With one lookup, the message can only end in id/messageText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
