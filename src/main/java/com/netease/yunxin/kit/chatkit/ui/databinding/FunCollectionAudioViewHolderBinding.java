/*
 * Binds the fun_collection_audio_view_holder layout, whose root is a RelativeLayout. bind looks up
 * two child views by id, animation and audioTimeTv, and exposes the root twice: privately as
 * rootView for getRoot and publicly as container. Instances come only from bind, which either
 * fills every field or throws a NullPointerException naming the first missing id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunCollectionAudioViewHolderBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView animation;

  @NonNull public final TextView audioTimeTv;

  @NonNull public final RelativeLayout container;

  private FunCollectionAudioViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animation, @NonNull TextView audioTimeTv,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.animation = animation;
    this.audioTimeTv = audioTimeTv;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunCollectionAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunCollectionAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_collection_audio_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunCollectionAudioViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If animation is missing, audioTimeTv is never looked up, and the error names animation
      // only.
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.audioTimeTv;
      TextView audioTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTv == null) {
        break missingId;
      }

      // container is the root itself, taken by cast rather than by lookup. It needs no null check
      // and always refers to the same object as rootView; a root of another class throws
      // ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new FunCollectionAudioViewHolderBinding((RelativeLayout) rootView, animation, audioTimeTv,
          container);
    }
    // Only the two lookups above can reach this path, so id is always either animation or
    // audioTimeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
