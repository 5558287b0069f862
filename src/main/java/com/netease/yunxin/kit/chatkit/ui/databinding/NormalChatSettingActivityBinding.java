/*
 * Binds a settings screen layout with a LinearLayout root to thirteen typed child views. These
 * include a title bar, a contact avatar, name texts, an add icon, three SwitchCompat toggles with
 * their FrameLayout rows, another FrameLayout row and a divider. inflate builds the tree from the
 * layout resource and hands its root to bind, which can also be called on an existing tree. bind
 * looks up the children one by one, starting at addIv and ending at titleBarView. Either all
 * thirteen are found and the holder is built, or a NullPointerException names the first missing
 * id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class NormalChatSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View aiPinDivider;

  @NonNull
  public final FrameLayout aiPinLayout;

  /**
   * aiPinSC, notifySC and stickTopSC are the three SwitchCompat toggles; each sits next to the
   * FrameLayout row of the same prefix.
   */
  @NonNull
  public final SwitchCompat aiPinSC;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noTeamNameTv;

  @NonNull
  public final FrameLayout notifyLayout;

  @NonNull
  public final SwitchCompat notifySC;

  @NonNull
  public final FrameLayout pinLayout;

  @NonNull
  public final FrameLayout stickTopLayout;

  @NonNull
  public final SwitchCompat stickTopSC;

  @NonNull
  public final BackTitleBar titleBarView;

  private NormalChatSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull View aiPinDivider, @NonNull FrameLayout aiPinLayout,
      @NonNull SwitchCompat aiPinSC, @NonNull ContactAvatarView avatarView,
      @NonNull TextView nameTv, @NonNull TextView noTeamNameTv, @NonNull FrameLayout notifyLayout,
      @NonNull SwitchCompat notifySC, @NonNull FrameLayout pinLayout,
      @NonNull FrameLayout stickTopLayout, @NonNull SwitchCompat stickTopSC,
      @NonNull BackTitleBar titleBarView) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.aiPinDivider = aiPinDivider;
    this.aiPinLayout = aiPinLayout;
    this.aiPinSC = aiPinSC;
    this.avatarView = avatarView;
    this.nameTv = nameTv;
    this.noTeamNameTv = noTeamNameTv;
    this.notifyLayout = notifyLayout;
    this.notifySC = notifySC;
    this.pinLayout = pinLayout;
    this.stickTopLayout = stickTopLayout;
    this.stickTopSC = stickTopSC;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must set getRoot() as content or add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done below, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.normal_chat_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookup order decides which id an error reports, so reordering these steps changes the
      // message but not the success case.
      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.aiPinDivider;
      View aiPinDivider = ViewBindings.findChildViewById(rootView, id);
      if (aiPinDivider == null) {
        break missingId;
      }

      id = R.id.aiPinLayout;
      FrameLayout aiPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiPinLayout == null) {
        break missingId;
      }

      id = R.id.aiPinSC;
      // The result is typed by assignment, so a view with this id that is not a SwitchCompat
      // throws ClassCastException instead of being reported as missing.
      SwitchCompat aiPinSC = ViewBindings.findChildViewById(rootView, id);
      if (aiPinSC == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noTeamNameTv;
      TextView noTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (noTeamNameTv == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      FrameLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      // If notifySC and titleBarView are both absent while every earlier view exists, the break
      // here reports notifySC, and titleBarView is never checked.
      id = R.id.notifySC;
      SwitchCompat notifySC = ViewBindings.findChildViewById(rootView, id);
      if (notifySC == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      FrameLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.stickTopLayout;
      FrameLayout stickTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickTopLayout == null) {
        break missingId;
      }

      id = R.id.stickTopSC;
      SwitchCompat stickTopSC = ViewBindings.findChildViewById(rootView, id);
      if (stickTopSC == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      BackTitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new NormalChatSettingActivityBinding((LinearLayout) rootView, addIv, aiPinDivider,
          aiPinLayout, aiPinSC, avatarView, nameTv, noTeamNameTv, notifyLayout, notifySC, pinLayout,
          stickTopLayout, stickTopSC, titleBarView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // name ending in id/notifySC rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
