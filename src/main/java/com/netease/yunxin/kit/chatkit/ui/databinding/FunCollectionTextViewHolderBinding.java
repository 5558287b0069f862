/*
 * Binds the plain text collection item layout, whose single required child is a message text
 * inside a FrameLayout root. inflate builds the tree and passes it to bind, which returns a
 * binding only if that child exists. If it is missing, bind throws an exception naming its ID.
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

public final class FunCollectionTextViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so bind is the only way to get an instance, and it passes only a view it has found.
   */
  private FunCollectionTextViewHolderBinding(@NonNull FrameLayout rootView,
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
  public static FunCollectionTextViewHolderBinding bind(@NonNull View rootView) {
    // Resolves each required child view; a missing one breaks out to report its ID.
    int id;
    // With one lookup, a break here can only mean messageText is absent, and id still holds
    // R.id.messageText for the message.
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FunCollectionTextViewHolderBinding((FrameLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FunCollectionTextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunCollectionTextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fun_collection_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
