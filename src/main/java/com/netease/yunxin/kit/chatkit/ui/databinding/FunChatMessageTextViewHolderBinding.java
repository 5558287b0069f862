/*
 * Wraps the message text layout, whose root is a FrameLayout, and exposes its one text view as a
 * final field. Both inflate overloads build the view and end in bind. bind is also the entry point
 * for a view inflated elsewhere, and it resolves the child once so later access is a plain field
 * read.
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

public final class FunChatMessageTextViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  private FunChatMessageTextViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageTextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageTextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachToRoot stays false so the
    // layout root is returned rather than the parent; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fun_chat_message_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageTextViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout has no descendant with this ID, and the code falls through to
      // the exception below.
      if (messageText == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout, otherwise it throws ClassCastException.
      return new FunChatMessageTextViewHolderBinding((FrameLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
