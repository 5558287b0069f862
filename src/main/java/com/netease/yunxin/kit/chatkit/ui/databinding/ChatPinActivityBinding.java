/*
 * Binds the chat_pin_activity layout, whose root is a LinearLayout, to nine typed child views:
 * image and text views, three LinearLayouts, a RecyclerView, a plain View and a BackTitleBar. The
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind looks
 * up every child by id in alphabetical field order and builds the object through the private
 * constructor. Either all nine are found and stored in final fields, or a NullPointerException
 * names the first absent id and no binding is returned.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/** A view binding class for the layout chat_pin_activity.xml */
public final class ChatPinActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout before storing it here.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView emptyIv;

  @NonNull public final TextView emptyTv;

  @NonNull public final LinearLayout pinBodyLayout;

  @NonNull public final LinearLayout pinEmptyView;

  @NonNull public final TextView pinNetworkErrorTv;

  @NonNull public final RecyclerView pinRecyclerView;

  /**
   * Held as plain View, so bind accepts any widget type under this id.
   */
  @NonNull public final View pinSplitLine;

  /**
   * Custom title bar widget from the common UI kit; bind only checks that a view with this id
   * exists, not which subclass it is.
   */
  @NonNull public final BackTitleBar pinTitleBar;

  @NonNull public final LinearLayout pinTopLayout;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ChatPinActivityBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView emptyIv,
      @NonNull TextView emptyTv,
      @NonNull LinearLayout pinBodyLayout,
      @NonNull LinearLayout pinEmptyView,
      @NonNull TextView pinNetworkErrorTv,
      @NonNull RecyclerView pinRecyclerView,
      @NonNull View pinSplitLine,
      @NonNull BackTitleBar pinTitleBar,
      @NonNull LinearLayout pinTopLayout) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.pinBodyLayout = pinBodyLayout;
    this.pinEmptyView = pinEmptyView;
    this.pinNetworkErrorTv = pinNetworkErrorTv;
    this.pinRecyclerView = pinRecyclerView;
    this.pinSplitLine = pinSplitLine;
    this.pinTitleBar = pinTitleBar;
    this.pinTopLayout = pinTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPinActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself rather than the
    // parent. That root is what bind must receive.
    View root = inflater.inflate(R.layout.chat_pin_activity, parent, false);
    // Attachment happens here instead, after inflation, and only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPinActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // Each step assigns id, then searches rootView's children for it. The first null jumps past
      // the return with id still set to that step's value.
      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.pin_body_layout;
      LinearLayout pinBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinBodyLayout == null) {
        break missingId;
      }

      id = R.id.pin_empty_view;
      LinearLayout pinEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pinEmptyView == null) {
        break missingId;
      }

      id = R.id.pin_network_error_tv;
      TextView pinNetworkErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (pinNetworkErrorTv == null) {
        break missingId;
      }

      id = R.id.pin_recycler_view;
      RecyclerView pinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pinRecyclerView == null) {
        break missingId;
      }

      id = R.id.pin_split_line;
      View pinSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (pinSplitLine == null) {
        break missingId;
      }

      id = R.id.pin_title_bar;
      BackTitleBar pinTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pinTitleBar == null) {
        break missingId;
      }

      id = R.id.pin_top_layout;
      LinearLayout pinTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinTopLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. A mismatched root type still fails here,
      // through the LinearLayout cast.
      return new ChatPinActivityBinding(
          (LinearLayout) rootView,
          emptyIv,
          emptyTv,
          pinBodyLayout,
          pinEmptyView,
          pinNetworkErrorTv,
          pinRecyclerView,
          pinSplitLine,
          pinTitleBar,
          pinTopLayout);
    }
    // Maps the failing int back to its resource name. If pin_recycler_view and pin_title_bar are
    // both absent, the break at pin_recycler_view comes first, so the message ends with
    // id/pin_recycler_view alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
