/*
 * Gives typed access to the views of the chat input bar layout, so callers reach each widget
 * without their own id lookups. The inflate overloads turn the layout resource into a view tree
 * and pass it to bind. bind can also be used alone on a tree inflated elsewhere. It resolves every
 * required child and builds the holder. All fields are fixed at construction. A missing child
 * stops construction with an exception naming the absent id, so a holder never exists with a null
 * field.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.RecordView;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

/**
 * Each public field refers to a view inside the tree returned by getRoot. chatMessageInputRoot is
 * that root object itself.
 */
public final class NormalChatMessageBottomViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands back the concrete
   * ConstraintLayout type.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView chatMessageActionContainer;

  @NonNull public final ViewPager2 chatMessageActionsPanel;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references.
   */
  @NonNull public final Group chatMessageEditInput;

  @NonNull public final EmojiPickerView chatMessageEmojiView;

  @NonNull public final LinearLayout chatMessageInputBarLayout;

  @NonNull public final FrameLayout chatMessageInputContainer;

  @NonNull public final EditText chatMessageInputEt;

  @NonNull public final RoundFrameLayout chatMessageInputLayout;

  @NonNull public final FrameLayout chatMessageInputLeftContainer;

  @NonNull public final FrameLayout chatMessageInputRightContainer;

  /**
   * Holds the same object as rootView, because bind casts the root here instead of looking up a
   * child with this id.
   */
  @NonNull public final ConstraintLayout chatMessageInputRoot;

  @NonNull public final RecordView chatMessageRecordView;

  @NonNull public final TextView chatMessageVoiceInTip;

  @NonNull public final ImageView chatMsgInputSwitch;

  @NonNull public final FrameLayout chatMsgInputSwitchLayout;

  @NonNull public final EditText chatRichEt;

  @NonNull public final ImageView ivReplyClose;

  @NonNull public final LinearLayout llyReply;

  @NonNull public final TextView tvReplyContent;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * looked-up views is null.
   */
  private NormalChatMessageBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatMessageActionContainer,
      @NonNull ViewPager2 chatMessageActionsPanel, @NonNull Group chatMessageEditInput,
      @NonNull EmojiPickerView chatMessageEmojiView,
      @NonNull LinearLayout chatMessageInputBarLayout,
      @NonNull FrameLayout chatMessageInputContainer, @NonNull EditText chatMessageInputEt,
      @NonNull RoundFrameLayout chatMessageInputLayout,
      @NonNull FrameLayout chatMessageInputLeftContainer,
      @NonNull FrameLayout chatMessageInputRightContainer,
      @NonNull ConstraintLayout chatMessageInputRoot, @NonNull RecordView chatMessageRecordView,
      @NonNull TextView chatMessageVoiceInTip, @NonNull ImageView chatMsgInputSwitch,
      @NonNull FrameLayout chatMsgInputSwitchLayout, @NonNull EditText chatRichEt,
      @NonNull ImageView ivReplyClose, @NonNull LinearLayout llyReply,
      @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.chatMessageActionContainer = chatMessageActionContainer;
    this.chatMessageActionsPanel = chatMessageActionsPanel;
    this.chatMessageEditInput = chatMessageEditInput;
    this.chatMessageEmojiView = chatMessageEmojiView;
    this.chatMessageInputBarLayout = chatMessageInputBarLayout;
    this.chatMessageInputContainer = chatMessageInputContainer;
    this.chatMessageInputEt = chatMessageInputEt;
    this.chatMessageInputLayout = chatMessageInputLayout;
    this.chatMessageInputLeftContainer = chatMessageInputLeftContainer;
    this.chatMessageInputRightContainer = chatMessageInputRightContainer;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMessageRecordView = chatMessageRecordView;
    this.chatMessageVoiceInTip = chatMessageVoiceInTip;
    this.chatMsgInputSwitch = chatMsgInputSwitch;
    this.chatMsgInputSwitchLayout = chatMsgInputSwitchLayout;
    this.chatRichEt = chatRichEt;
    this.ivReplyClose = ivReplyClose;
    this.llyReply = llyReply;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root given to bind, so repeated calls yield the same object.
    return rootView;
  }

  /**
   * With no parent, the layout root's layout params are not resolved against any container. The
   * caller must add the returned root somewhere itself.
   */
  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout params are built for that container. Attaching is
    // always false here because the inflater would otherwise return the parent, and bind needs the
    // layout root itself.
    View root = inflater.inflate(R.layout.normal_chat_message_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is handed to bind whether or not it was attached, so the returned holder's
    // getRoot is that view.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. It is cast to ConstraintLayout, so any other root
   * class fails with ClassCastException once all lookups pass.
   */
  @NonNull
  public static NormalChatMessageBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in declaration order. If both chat_message_emoji_view and chatRichEt were
    // absent, the exception names chat_message_emoji_view, because it is checked first.
    missingId: {
      id = R.id.chat_message_action_container;
      // findChildViewById searches below rootView and returns null when nothing matches. The typed
      // assignment casts the result, so a view of another class under this id fails with
      // ClassCastException instead of a break.
      RecyclerView chatMessageActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_actions_panel;
      ViewPager2 chatMessageActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionsPanel == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      // The Group is found by id like any other child and is just as required; without it bind
      // fails.
      Group chatMessageEditInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEditInput == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      EmojiPickerView chatMessageEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_bar_layout;
      LinearLayout chatMessageInputBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputBarLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout chatMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_et;
      EditText chatMessageInputEt = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputEt == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      RoundFrameLayout chatMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_left_container;
      FrameLayout chatMessageInputLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLeftContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_right_container;
      FrameLayout chatMessageInputRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputRightContainer == null) {
        break missingId;
      }

      // No id is checked for this field, so this step can never break out of the block.
      ConstraintLayout chatMessageInputRoot = (ConstraintLayout) rootView;

      id = R.id.chat_message_record_view;
      RecordView chatMessageRecordView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecordView == null) {
        break missingId;
      }

      id = R.id.chat_message_voice_in_tip;
      TextView chatMessageVoiceInTip = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageVoiceInTip == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitch;
      ImageView chatMsgInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputSwitch == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitchLayout;
      FrameLayout chatMsgInputSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputSwitchLayout == null) {
        break missingId;
      }

      id = R.id.chatRichEt;
      EditText chatRichEt = ViewBindings.findChildViewById(rootView, id);
      if (chatRichEt == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.llyReply;
      LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // Only reached when every lookup found its view. The same root object goes in both as
      // rootView and as chatMessageInputRoot.
      return new NormalChatMessageBottomViewBinding((ConstraintLayout) rootView,
          chatMessageActionContainer, chatMessageActionsPanel, chatMessageEditInput,
          chatMessageEmojiView, chatMessageInputBarLayout, chatMessageInputContainer,
          chatMessageInputEt, chatMessageInputLayout, chatMessageInputLeftContainer,
          chatMessageInputRightContainer, chatMessageInputRoot, chatMessageRecordView,
          chatMessageVoiceInTip, chatMsgInputSwitch, chatMsgInputSwitchLayout, chatRichEt,
          ivReplyClose, llyReply, tvReplyContent);
    }
    // getResourceName turns the numeric id held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here makes a layout variant that lacks a required view fail at bind
    // time, not later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
