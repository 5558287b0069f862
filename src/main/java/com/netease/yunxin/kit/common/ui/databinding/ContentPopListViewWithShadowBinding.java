/*
 * Binds a popup list layout whose root FrameLayout contains a CardView and a LinearLayout group,
 * exposing both as public fields. Both inflate overloads inflate the layout, optionally attach it
 * to a parent, and hand the root to bind. bind resolves cardView first, then llGroup, and throws
 * on the first one missing, so a layout lacking both reports only cardView.
 */
package com.netease.yunxin.kit.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.R;

public final class ContentPopListViewWithShadowBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final CardView cardView;

  @NonNull public final LinearLayout llGroup;

  private ContentPopListViewWithShadowBinding(
      @NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull LinearLayout llGroup) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llGroup = llGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPopListViewWithShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPopListViewWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means root is the layout's own FrameLayout, which bind requires;
    // attachToParent=true then adds it to parent, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.content_pop_list_view_with_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPopListViewWithShadowBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction; id tells the code after it which view was
    // absent.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      return new ContentPopListViewWithShadowBinding((FrameLayout) rootView, cardView, llGroup);
    }
    // getResourceName gives the full package:type/entry name, so a missing llGroup yields a
    // message ending in id/llGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
