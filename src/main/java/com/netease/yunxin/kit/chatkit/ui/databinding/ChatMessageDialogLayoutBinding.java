/*
 * Binds the chat_message_dialog_layout layout, whose root is a ConstraintLayout, to typed fields
 * for a ScrollView and two TextViews. inflate builds the tree from the layout resource and
 * delegates to bind. bind resolves each child by id before building the object through the private
 * constructor. The root is exposed twice: through getRoot and as dialogContainer.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/** A view binding class for the layout chat_message_dialog_layout.xml */
public final class ChatMessageDialogLayoutBinding implements ViewBinding {
  /**
   * Same object as dialogContainer; bind passes the one root view to both constructor parameters.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout dialogContainer;

  @NonNull public final ScrollView dialogScrollview;

  @NonNull public final TextView message;

  @NonNull public final TextView messageTitle;

  private ChatMessageDialogLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer,
      @NonNull ScrollView dialogScrollview,
      @NonNull TextView message,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogScrollview = dialogScrollview;
    this.message = message;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the inflater returns the layout root, which bind requires. The
    // parent argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.chat_message_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // dialogContainer is the root view itself, cast rather than searched for. It cannot be
      // missing, and it sets no id. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      // The remaining three views are searched in order, and id is updated before each search so
      // that a break reports the right one.
      id = R.id.dialog_scrollview;
      ScrollView dialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollview == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // rootView appears twice because the root fills both the private root field and the public
      // dialogContainer field.
      return new ChatMessageDialogLayoutBinding(
          (ConstraintLayout) rootView, dialogContainer, dialogScrollview, message, messageTitle);
    }
    // Only reached by a break. If message is absent, for example, the exception text ends with
    // id/message and messageTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
