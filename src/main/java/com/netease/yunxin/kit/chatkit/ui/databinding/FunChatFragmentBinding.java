/*
 * Binds fun_chat_fragment: a FrameLayout root holding a FunChatView and a separate FrameLayout for
 * the invalid-chat tip. inflate builds the layout and hands it to bind. bind requires both
 * children, checks chatInvalidTipLayout first, and throws naming the first missing id.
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
import com.netease.yunxin.kit.chatkit.ui.fun.view.FunChatView;

public final class FunChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatInvalidTipLayout;

  @NonNull
  public final FunChatView chatView;

  private FunChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatInvalidTipLayout, @NonNull FunChatView chatView) {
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
  public static FunChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root. When
    // attachToParent is true the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fun_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chatInvalidTipLayout;
      FrameLayout chatInvalidTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInvalidTipLayout == null) {
        break missingId;
      }

      id = R.id.chatView;
      // The lookup is typed as FunChatView, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      FunChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // Both children are stored in final fields, so callers reach the same two views for as long
      // as they hold this binding.
      return new FunChatFragmentBinding((FrameLayout) rootView, chatInvalidTipLayout, chatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
