/*
 * Binds a location message layout to typed fields, so callers reach its title, address, map images
 * and click area without repeated id lookups. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind finds each required child by id in a fixed order and
 * either returns the holder or throws, naming the first id it could not find. Callers can also
 * pass an existing tree straight to bind.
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
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class NormalChatMessageLocationViewHolderBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind also stores this same object in
   * locationItemRoot.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final View locationClick;

  @NonNull
  public final TextView locationItemAddress;

  @NonNull
  public final ImageView locationItemMapIv;

  @NonNull
  public final FrameLayout locationItemMapView;

  /**
   * Filled by casting the root view itself, not by a child lookup, so it always equals rootView.
   */
  @NonNull
  public final RoundFrameLayout locationItemRoot;

  @NonNull
  public final TextView locationItemTitle;

  @NonNull
  public final ImageView locationMapMarkerIv;

  private NormalChatMessageLocationViewHolderBinding(@NonNull RoundFrameLayout rootView,
      @NonNull View locationClick, @NonNull TextView locationItemAddress,
      @NonNull ImageView locationItemMapIv, @NonNull FrameLayout locationItemMapView,
      @NonNull RoundFrameLayout locationItemRoot, @NonNull TextView locationItemTitle,
      @NonNull ImageView locationMapMarkerIv) {
    this.rootView = rootView;
    this.locationClick = locationClick;
    this.locationItemAddress = locationItemAddress;
    this.locationItemMapIv = locationItemMapIv;
    this.locationItemMapView = locationItemMapView;
    this.locationItemRoot = locationItemRoot;
    this.locationItemTitle = locationItemTitle;
    this.locationMapMarkerIv = locationMapMarkerIv;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageLocationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageLocationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and is never attached by the inflater; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.normal_chat_message_location_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageLocationViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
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

      // findChildViewById searches only below rootView and would never match the root's own id, so
      // the root is cast directly; a root that is not a RoundFrameLayout throws ClassCastException
      // here.
      RoundFrameLayout locationItemRoot = (RoundFrameLayout) rootView;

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

      // Reached only after all six child lookups succeed.
      return new NormalChatMessageLocationViewHolderBinding((RoundFrameLayout) rootView,
          locationClick, locationItemAddress, locationItemMapIv, locationItemMapView,
          locationItemRoot, locationItemTitle, locationMapMarkerIv);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/location_item_title if the title was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
