/*
 * Connects the views of the fun_chat_location_pin_view_holder layout to typed fields, so callers
 * need no findViewById calls. Both inflate overloads end in bind. bind looks up six child views by
 * id, casts the root to FrameLayout and hands them all to the private constructor. Afterwards
 * every field points into the same view tree that getRoot returns, and the binding keeps no other
 * state.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatLocationPinViewHolderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Found by R.id.location_click and typed only as View, so any widget class under that id
   * satisfies the lookup.
   */
  @NonNull public final View locationClick;

  @NonNull public final TextView locationItemAddress;

  @NonNull public final ImageView locationItemMapIv;

  @NonNull public final FrameLayout locationItemMapView;

  @NonNull public final TextView locationItemTitle;

  @NonNull public final ImageView locationMapMarkerIv;

  private FunChatLocationPinViewHolderBinding(
      @NonNull FrameLayout rootView,
      @NonNull View locationClick,
      @NonNull TextView locationItemAddress,
      @NonNull ImageView locationItemMapIv,
      @NonNull FrameLayout locationItemMapView,
      @NonNull TextView locationItemTitle,
      @NonNull ImageView locationMapMarkerIv) {
    this.rootView = rootView;
    this.locationClick = locationClick;
    this.locationItemAddress = locationItemAddress;
    this.locationItemMapIv = locationItemMapIv;
    this.locationItemMapView = locationItemMapView;
    this.locationItemTitle = locationItemTitle;
    this.locationMapMarkerIv = locationMapMarkerIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatLocationPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent. The inflated root therefore gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatLocationPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // needs. A non-null parent still supplies layout params. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fun_chat_location_pin_view_holder, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatLocationPinViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing. For example, with location_item_address and locationMapMarkerIv both absent, the
    // error names location_item_address, because it is checked first.
    missingId: {
      id = R.id.location_click;
      View locationClick = ViewBindings.findChildViewById(rootView, id);
      if (locationClick == null) {
        break missingId;
      }

      id = R.id.location_item_address;
      TextView locationItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationItemAddress == null) {
        break missingId;
      }

      id = R.id.locationItemMapIv;
      ImageView locationItemMapIv = ViewBindings.findChildViewById(rootView, id);
      if (locationItemMapIv == null) {
        break missingId;
      }

      id = R.id.location_item_map_view;
      FrameLayout locationItemMapView = ViewBindings.findChildViewById(rootView, id);
      if (locationItemMapView == null) {
        break missingId;
      }

      id = R.id.location_item_title;
      TextView locationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationItemTitle == null) {
        break missingId;
      }

      id = R.id.locationMapMarkerIv;
      ImageView locationMapMarkerIv = ViewBindings.findChildViewById(rootView, id);
      if (locationMapMarkerIv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a FrameLayout. bind therefore
      // suits only views whose root has this type.
      return new FunChatLocationPinViewHolderBinding((FrameLayout) rootView, locationClick,
          locationItemAddress, locationItemMapIv, locationItemMapView, locationItemTitle,
          locationMapMarkerIv);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
