/*
 * Holds typed references to the forward message item layout: a LinearLayout root with three text
 * views and a Placeholder. The root also serves as messageForwardLayout. inflate builds the tree
 * and passes it to bind. bind casts the root first, then looks up the four children in order,
 * throwing with the missing id's name if one is absent.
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

public final class NormalChatMessageForwardViewHolderBinding implements ViewBinding {
  /**
   * Same object as messageForwardLayout; this one is reached through getRoot.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * Filled by casting the root, not by an id lookup, so it can never be reported missing.
   */
  @NonNull public final LinearLayout messageForwardLayout;

  @NonNull public final TextView messageMultiTitle;

  @NonNull public final TextView messageRecordText;

  @NonNull public final TextView messageText;

  @NonNull public final Placeholder placeHolder;

  private NormalChatMessageForwardViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageForwardLayout, @NonNull TextView messageMultiTitle,
      @NonNull TextView messageRecordText, @NonNull TextView messageText,
      @NonNull Placeholder placeHolder) {
    this.rootView = rootView;
    this.messageForwardLayout = messageForwardLayout;
    this.messageMultiTitle = messageMultiTitle;
    this.messageRecordText = messageRecordText;
    this.messageText = messageText;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching happens below so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.normal_chat_message_forward_view_holder, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageForwardViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // at once. Four lookups remain after it.
      LinearLayout messageForwardLayout = (LinearLayout) rootView;

      id = R.id.messageMultiTitle;
      TextView messageMultiTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageMultiTitle == null) {
        break missingId;
      }

      id = R.id.messageRecordText;
      TextView messageRecordText = ViewBindings.findChildViewById(rootView, id);
      if (messageRecordText == null) {
        break missingId;
      }

      // Lookups are scoped to this rootView, so these ids only need to be unique within this
      // layout.
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // place_holder is also used in the file item layout. The search only covers this tree, so
      // the two do not collide.
      id = R.id.place_holder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // Both rootView and messageForwardLayout receive the same LinearLayout.
      return new NormalChatMessageForwardViewHolderBinding((LinearLayout) rootView,
          messageForwardLayout, messageMultiTitle, messageRecordText, messageText, placeHolder);
    }
    // id holds the first missing view's id when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
