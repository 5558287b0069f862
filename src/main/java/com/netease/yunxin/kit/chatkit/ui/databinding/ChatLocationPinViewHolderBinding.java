/*
 * Binds the chat_location_pin_view_holder layout, whose root is a FrameLayout, to typed fields for
 * two TextViews, two ImageViews, a FrameLayout and one plain View. inflate builds the view tree
 * from the layout resource and delegates to bind. bind looks up each child by id, in field order,
 * before calling the private constructor. A caller either gets an object with all six views set or
 * an exception naming the first one that could not be found.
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

/** A view binding class for the layout chat_location_pin_view_holder.xml */
public final class ChatLocationPinViewHolderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the supplied view to FrameLayout,
   * so a root of another type throws ClassCastException there.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this id.
   */
  @NonNull public final View locationClick;

  @NonNull public final TextView locationItemAddress;

  @NonNull public final ImageView locationItemMapIv;

  /**
   * A FrameLayout held inside the root, distinct from rootView itself.
   */
  @NonNull public final FrameLayout locationItemMapView;

  @NonNull public final TextView locationItemTitle;

  @NonNull public final ImageView locationMapMarkerIv;

  private ChatLocationPinViewHolderBinding(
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
  public static ChatLocationPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLocationPinViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. Adding
    // it afterwards, only when attachToParent is set, gives the same result as attaching during
    // inflation.
    View root = inflater.inflate(R.layout.chat_location_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLocationPinViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // Each step stores the id first, then looks it up among rootView's children. A null result
      // breaks out with id still holding that step's value.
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

      // Reached only when all six lookups returned views, which is what makes every @NonNull field
      // hold.
      return new ChatLocationPinViewHolderBinding(
          (FrameLayout) rootView,
          locationClick,
          locationItemAddress,
          locationItemMapIv,
          locationItemMapView,
          locationItemTitle,
          locationMapMarkerIv);
    }
    // getResourceName turns the int id into package:type/entry text. A break at the fourth step,
    // for instance, yields a message ending in id/location_item_map_view, even if later views are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
