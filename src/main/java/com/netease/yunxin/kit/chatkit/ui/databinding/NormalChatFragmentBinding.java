/*
 * Binds the normal chat fragment layout, exposing the ChatView and a FrameLayout used as a tip
 * layer under a FrameLayout root. inflate builds the tree and passes it to bind. bind finds the
 * two children in order and returns a binding, or throws an exception naming the first ID it could
 * not find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;

public final class NormalChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatInvalidTipLayout;

  @NonNull
  public final ChatView chatView;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private NormalChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatInvalidTipLayout, @NonNull ChatView chatView) {
    this.rootView = rootView;
    this.chatInvalidTipLayout = chatInvalidTipLayout;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatFragmentBinding bind(@NonNull View rootView) {
    // Resolves each required child view; a missing one breaks out to report its ID.
    int id;
    // id is kept current, so a break reports chatInvalidTipLayout if it is missing, and chatView
    // only when the first lookup succeeded.
    missingId: {
      id = R.id.chatInvalidTipLayout;
      FrameLayout chatInvalidTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInvalidTipLayout == null) {
        break missingId;
      }

      id = R.id.chatView;
      // The result is cast to ChatView on assignment, so a view with this ID of another class
      // throws ClassCastException instead of reaching the missing-ID path.
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new NormalChatFragmentBinding((FrameLayout) rootView, chatInvalidTipLayout, chatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout parameters; the attach below runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.normal_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
