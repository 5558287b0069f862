/*
 * Binds the fun_chat_message_bottom_view layout to typed fields. The layout is a chat input area
 * with text fields, radio buttons, mute and reply areas, an emoji picker and a ViewPager2 actions
 * panel. inflate builds the tree and passes its root to bind. bind checks twenty-one child ids in
 * a fixed order and stops at the first one that is absent. The LinearLayout root is used twice: as
 * rootView for getRoot and as the chatMessageInputRoot field. The class holds only these view
 * references and no other state.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class FunChatMessageBottomViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ViewPager2 actionsPanelVp;

  /**
   * A ConstraintLayout Group helper. It is found by id like any other child, so its id must be
   * present in the layout for bind to succeed.
   */
  @NonNull public final Group chatMessageEditInput;

  /**
   * Same object as rootView. bind assigns it from the root rather than finding it by id.
   */
  @NonNull public final LinearLayout chatMessageInputRoot;

  @NonNull public final ImageView chatMsgInputSwitch;

  @NonNull public final FrameLayout chatMsgInputSwitchLayout;

  /**
   * One of two EditText fields. bind fails unless both chatRichEt and inputEt exist in the layout.
   */
  @NonNull public final EditText chatRichEt;

  @NonNull public final FrameLayout chatinputMuteLayout;

  @NonNull public final EmojiPickerView emojiPickerView;

  @NonNull public final RadioButton inputAudioRb;

  @NonNull public final TextView inputAudioTv;

  @NonNull public final LinearLayout inputBarLayout;

  @NonNull public final RadioButton inputEmojiRb;

  @NonNull public final EditText inputEt;

  /**
   * RoundFrameLayout comes from the kit's common UI widgets. replyLayout shares this type, and
   * both are required views.
   */
  @NonNull public final RoundFrameLayout inputLayout;

  @NonNull public final FrameLayout inputLeftLayout;

  @NonNull public final FrameLayout inputMoreLayout;

  @NonNull public final RadioButton inputMoreRb;

  @NonNull public final TextView inputMuteTv;

  @NonNull public final FrameLayout inputRightLayout;

  @NonNull public final ImageView replyCloseIv;

  @NonNull public final TextView replyContentTv;

  @NonNull public final RoundFrameLayout replyLayout;

  private FunChatMessageBottomViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull ViewPager2 actionsPanelVp,
      @NonNull Group chatMessageEditInput,
      @NonNull LinearLayout chatMessageInputRoot,
      @NonNull ImageView chatMsgInputSwitch,
      @NonNull FrameLayout chatMsgInputSwitchLayout,
      @NonNull EditText chatRichEt,
      @NonNull FrameLayout chatinputMuteLayout,
      @NonNull EmojiPickerView emojiPickerView,
      @NonNull RadioButton inputAudioRb,
      @NonNull TextView inputAudioTv,
      @NonNull LinearLayout inputBarLayout,
      @NonNull RadioButton inputEmojiRb,
      @NonNull EditText inputEt,
      @NonNull RoundFrameLayout inputLayout,
      @NonNull FrameLayout inputLeftLayout,
      @NonNull FrameLayout inputMoreLayout,
      @NonNull RadioButton inputMoreRb,
      @NonNull TextView inputMuteTv,
      @NonNull FrameLayout inputRightLayout,
      @NonNull ImageView replyCloseIv,
      @NonNull TextView replyContentTv,
      @NonNull RoundFrameLayout replyLayout) {
    this.rootView = rootView;
    this.actionsPanelVp = actionsPanelVp;
    this.chatMessageEditInput = chatMessageEditInput;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMsgInputSwitch = chatMsgInputSwitch;
    this.chatMsgInputSwitchLayout = chatMsgInputSwitchLayout;
    this.chatRichEt = chatRichEt;
    this.chatinputMuteLayout = chatinputMuteLayout;
    this.emojiPickerView = emojiPickerView;
    this.inputAudioRb = inputAudioRb;
    this.inputAudioTv = inputAudioTv;
    this.inputBarLayout = inputBarLayout;
    this.inputEmojiRb = inputEmojiRb;
    this.inputEt = inputEt;
    this.inputLayout = inputLayout;
    this.inputLeftLayout = inputLeftLayout;
    this.inputMoreLayout = inputMoreLayout;
    this.inputMoreRb = inputMoreRb;
    this.inputMuteTv = inputMuteTv;
    this.inputRightLayout = inputRightLayout;
    this.replyCloseIv = replyCloseIv;
    this.replyContentTv = replyContentTv;
    this.replyLayout = replyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflater call so that the inflated root is returned for
    // binding. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fun_chat_message_bottom_view, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageBottomViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // A break leaves id set to the id whose lookup returned null. The ids are checked in the order
    // below, so when several are missing only the first in this order is reported. For example,
    // chatRichEt is reported before replyLayout.
    missingId: {
      id = R.id.actionsPanelVp;
      ViewPager2 actionsPanelVp = ViewBindings.findChildViewById(rootView, id);
      if (actionsPanelVp == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      Group chatMessageEditInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEditInput == null) {
        break missingId;
      }

      // The root itself becomes chatMessageInputRoot without a null check. This cast runs before
      // chatMsgInputSwitch is looked up, so a root of the wrong type fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout chatMessageInputRoot = (LinearLayout) rootView;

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

      id = R.id.chatinputMuteLayout;
      FrameLayout chatinputMuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatinputMuteLayout == null) {
        break missingId;
      }

      // The generic lookup is cast when it is assigned to this custom type. A view of another
      // class under this id therefore fails with ClassCastException, not with the missing-view
      // message.
      id = R.id.emojiPickerView;
      EmojiPickerView emojiPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiPickerView == null) {
        break missingId;
      }

      id = R.id.inputAudioRb;
      RadioButton inputAudioRb = ViewBindings.findChildViewById(rootView, id);
      if (inputAudioRb == null) {
        break missingId;
      }

      id = R.id.inputAudioTv;
      TextView inputAudioTv = ViewBindings.findChildViewById(rootView, id);
      if (inputAudioTv == null) {
        break missingId;
      }

      id = R.id.inputBarLayout;
      LinearLayout inputBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBarLayout == null) {
        break missingId;
      }

      id = R.id.inputEmojiRb;
      RadioButton inputEmojiRb = ViewBindings.findChildViewById(rootView, id);
      if (inputEmojiRb == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RoundFrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputLeftLayout;
      FrameLayout inputLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLeftLayout == null) {
        break missingId;
      }

      id = R.id.inputMoreLayout;
      FrameLayout inputMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMoreLayout == null) {
        break missingId;
      }

      id = R.id.inputMoreRb;
      RadioButton inputMoreRb = ViewBindings.findChildViewById(rootView, id);
      if (inputMoreRb == null) {
        break missingId;
      }

      id = R.id.inputMuteTv;
      TextView inputMuteTv = ViewBindings.findChildViewById(rootView, id);
      if (inputMuteTv == null) {
        break missingId;
      }

      id = R.id.inputRightLayout;
      FrameLayout inputRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputRightLayout == null) {
        break missingId;
      }

      id = R.id.replyCloseIv;
      ImageView replyCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (replyCloseIv == null) {
        break missingId;
      }

      id = R.id.replyContentTv;
      TextView replyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (replyContentTv == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      RoundFrameLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView comes first and chatMessageInputRoot
      // fourth, and both are the same root object.
      return new FunChatMessageBottomViewBinding((LinearLayout) rootView, actionsPanelVp,
          chatMessageEditInput, chatMessageInputRoot, chatMsgInputSwitch, chatMsgInputSwitchLayout,
          chatRichEt, chatinputMuteLayout, emojiPickerView, inputAudioRb, inputAudioTv,
          inputBarLayout, inputEmojiRb, inputEt, inputLayout, inputLeftLayout, inputMoreLayout,
          inputMoreRb, inputMuteTv, inputRightLayout, replyCloseIv, replyContentTv, replyLayout);
    }
    // Reached only through a break. getResourceName gives the full package:type/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
