/*
 * Holds typed references to the views of the fun_chat_search_message_activity layout, whose root
 * is a ConstraintLayout. Both inflate overloads turn the layout resource into a view tree and hand
 * it to bind. bind looks up each of the eight child views by id and only then calls the private
 * constructor, so every public field is set once and is never null. The one-argument inflate fixes
 * the parent to null and attachToParent to false.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatSearchMessageActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns the
   * narrower ConstraintLayout type.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView cancelBtn;

  @NonNull public final ImageView clearIv;

  @NonNull public final ImageView emptyIv;

  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final TextView emptyTv;

  @NonNull public final EditText searchEt;

  @NonNull public final RecyclerView searchRv;

  @NonNull public final View searchTitleBar;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private FunChatSearchMessageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView clearIv, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTv, @NonNull EditText searchEt,
      @NonNull RecyclerView searchRv, @NonNull View searchTitleBar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clearIv = clearIv;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.searchEt = searchEt;
    this.searchRv = searchRv;
    this.searchTitleBar = searchTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatSearchMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatSearchMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. The
    // addView below does the attaching, which means attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fun_chat_search_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatSearchMessageActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first one that returns null jumps past the return with
    // id still holding its id. For example, if emptyIv is absent, cancelBtn and clearIv have been
    // found, id equals R.id.emptyIv, and the views after it are never searched.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.searchTitleBar;
      View searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FunChatSearchMessageActivityBinding((ConstraintLayout) rootView, cancelBtn,
          clearIv, emptyIv, emptyLayout, emptyTv, searchEt, searchRv, searchTitleBar);
    }
    // getResourceName gives the full name in package:id/entry form, so the message names the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
