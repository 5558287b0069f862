/*
 * Binds the chat_file_pin_view_holder layout to typed fields: the file part of a pinned-message
 * row, with name and size labels, a type icon, and a circular progress indicator with an inner
 * icon. inflate creates the views and always hands them to bind, which resolves six children by id
 * and then wraps them with the root ConstraintLayout. The first absent id stops binding with a
 * NullPointerException naming it, so the layout and these fields must change together.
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

public final class ChatFilePinViewHolderBinding implements ViewBinding {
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
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final AppCompatImageView progressBarInsideIcon;

    private ChatFilePinViewHolderBinding(@NonNull ConstraintLayout rootView,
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
    public static ChatFilePinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFilePinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater give the root fitting layout params without attaching it;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_file_pin_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFilePinViewHolderBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the throw after the block can name it; e.g. a missing
        // progress_bar leaves id at R.id.progress_bar after display_name, display_size,
        // file_progress_fl and file_type_iv are found.
        int id;
        missingId:
        {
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

            // findChildViewById is typed by assignment, so a view of another class under this id
            // throws ClassCastException here instead of the missing-id error.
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

            // The root cast is the last step, so a root that is not a ConstraintLayout fails only
            // after all six children are found.
            return new ChatFilePinViewHolderBinding((ConstraintLayout) rootView, displayName,
                    displaySize, fileProgressFl, fileTypeIv, progressBar, progressBarInsideIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
