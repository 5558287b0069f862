/*
 * Binds the chat_rich_text_pin_view_holder layout, a LinearLayout root, to two TextViews and a
 * Placeholder. inflate creates the tree from the layout resource and passes its root to bind. bind
 * resolves the three children by id in field order before calling the private constructor. The
 * result is either a binding with all fields set or an exception naming the first view not found.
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

/** A view binding class for the layout chat_rich_text_pin_view_holder.xml */
public final class ChatRichTextPinViewHolderBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind supplies it after a LinearLayout cast.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView messageContent;

  @NonNull public final TextView messageTitle;

  @NonNull public final Placeholder placeHolder;

  private ChatRichTextPinViewHolderBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView messageContent,
      @NonNull TextView messageTitle,
      @NonNull Placeholder placeHolder) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRichTextPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRichTextPinViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the inflater returns the layout root; the optional addView below
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.chat_rich_text_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRichTextPinViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // id is updated before each search, so whichever lookup breaks out leaves its own id behind.
      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // Reached only once all three lookups found views, which keeps each @NonNull field true.
      return new ChatRichTextPinViewHolderBinding(
          (LinearLayout) rootView, messageContent, messageTitle, placeHolder);
    }
    // For example, with messageContent present but messageTitle absent, the message ends with
    // id/messageTitle, and place_holder is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
