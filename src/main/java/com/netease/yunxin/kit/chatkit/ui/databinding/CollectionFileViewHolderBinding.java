/*
 * Binds the collection_file_view_holder layout: a ConstraintLayout root with a file type icon,
 * name and size texts, a FrameLayout, a Material circular progress indicator and an icon. inflate
 * creates the tree and defers to bind, which searches all six children by id; no field here stands
 * for the root. A binding is created only after every search succeeds.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class CollectionFileViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView displaySize;

  @NonNull
  public final FrameLayout fileProgressFl;

  @NonNull
  public final ImageView fileTypeIv;

  /**
   * The search result is cast to CircularProgressIndicator, so another view class under
   * progress_bar throws ClassCastException in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView progressBarInsideIcon;

  private CollectionFileViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayName, @NonNull TextView displaySize,
      @NonNull FrameLayout fileProgressFl, @NonNull ImageView fileTypeIv,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.displaySize = displaySize;
    this.fileProgressFl = fileProgressFl;
    this.fileTypeIv = fileTypeIv;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionFileViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionFileViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflater returns the layout's root; with a parent given it still
    // builds layout params from that root's layout_* attributes.
    View root = inflater.inflate(R.layout.collection_file_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionFileViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Searches run in declaration order from display_name to progress_bar_inside_icon, each
    // setting id first; e.g. if file_type_iv is absent, id stays R.id.file_type_iv and the later
    // searches never run.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_size;
      TextView displaySize = ViewBindings.findChildViewById(rootView, id);
      if (displaySize == null) {
        break missingId;
      }

      id = R.id.file_progress_fl;
      FrameLayout fileProgressFl = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressFl == null) {
        break missingId;
      }

      id = R.id.file_type_iv;
      ImageView fileTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      // The root cast happens only here, after all six searches, so a root of the wrong class is
      // reported only when every child exists.
      return new CollectionFileViewHolderBinding((ConstraintLayout) rootView, displayName,
          displaySize, fileProgressFl, fileTypeIv, progressBar, progressBarInsideIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
