/*
 * Binds the chat_collection_activity layout, a list screen with a title bar, a top area, a
 * recycler list, an empty-state view and a network-error label, to typed fields. inflate builds
 * the views and passes them to bind, which looks up all nine children by id and only then casts
 * the root to LinearLayout while constructing the holder. A missing child ends the lookups at once
 * and throws a NullPointerException that names its id. No public field refers to the root; it is
 * reachable only through getRoot.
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

public final class ChatCollectionActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout collectionBodyLayout;

  @NonNull public final LinearLayout collectionEmptyView;

  @NonNull public final TextView collectionNetworkErrorTv;

  @NonNull public final RecyclerView collectionRecyclerView;

  @NonNull public final View collectionSplitLine;

  @NonNull public final BackTitleBar collectionTitleBar;

  @NonNull public final LinearLayout collectionTopLayout;

  @NonNull public final ImageView emptyIv;

  @NonNull public final TextView emptyTv;

  private ChatCollectionActivityBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionBodyLayout,
      @NonNull LinearLayout collectionEmptyView,
      @NonNull TextView collectionNetworkErrorTv,
      @NonNull RecyclerView collectionRecyclerView,
      @NonNull View collectionSplitLine,
      @NonNull BackTitleBar collectionTitleBar,
      @NonNull LinearLayout collectionTopLayout,
      @NonNull ImageView emptyIv,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.collectionBodyLayout = collectionBodyLayout;
    this.collectionEmptyView = collectionEmptyView;
    this.collectionNetworkErrorTv = collectionNetworkErrorTv;
    this.collectionRecyclerView = collectionRecyclerView;
    this.collectionSplitLine = collectionSplitLine;
    this.collectionTitleBar = collectionTitleBar;
    this.collectionTopLayout = collectionTopLayout;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCollectionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is a separate step, so parent
    // must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.chat_collection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCollectionActivityBinding bind(@NonNull View rootView) {
    // The labeled block turns each failed lookup into a single exit: break skips the constructor
    // call and falls through to the throw, with id still set to the view just searched for.
    int id;
    missingId: {
      // Lookups follow alphabetical field order, so when several views are missing the first in
      // this sequence is the one reported, e.g. collection_body_layout before empty_tv.
      id = R.id.collection_body_layout;
      LinearLayout collectionBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionBodyLayout == null) {
        break missingId;
      }

      id = R.id.collection_empty_view;
      LinearLayout collectionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (collectionEmptyView == null) {
        break missingId;
      }

      id = R.id.collection_network_error_tv;
      TextView collectionNetworkErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionNetworkErrorTv == null) {
        break missingId;
      }

      id = R.id.collection_recycler_view;
      RecyclerView collectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.collection_split_line;
      View collectionSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (collectionSplitLine == null) {
        break missingId;
      }

      id = R.id.collection_title_bar;
      BackTitleBar collectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleBar == null) {
        break missingId;
      }

      id = R.id.collection_top_layout;
      LinearLayout collectionTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionTopLayout == null) {
        break missingId;
      }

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

      // The root cast happens only here, after every child is found, so a root of the wrong
      // ViewGroup type raises ClassCastException only when all nine lookups succeed.
      return new ChatCollectionActivityBinding(
          (LinearLayout) rootView,
          collectionBodyLayout,
          collectionEmptyView,
          collectionNetworkErrorTv,
          collectionRecyclerView,
          collectionSplitLine,
          collectionTitleBar,
          collectionTopLayout,
          emptyIv,
          emptyTv);
    }
    // getResourceName returns the package:id/name form, so the message pinpoints which of the nine
    // ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
