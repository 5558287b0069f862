/*
 * Wraps the fun_team_update_introduce_activity layout in typed fields for its background, text
 * input, two images and three text views. inflate inflates the layout, optionally attaches it, and
 * passes the root to bind. bind looks up each child by ID and builds the instance only if all are
 * present, throwing otherwise. The fields are final, so a binding always points at the tree it was
 * built from.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * Only bind creates instances, so each field has passed the lookup check.
 */
public final class FunTeamUpdateIntroduceActivityBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View bg;

    /**
     * Typed as EditText, so the layout's view with this ID must be an EditText or a subclass, or
     * bind fails with ClassCastException.
     */
    @NonNull public final EditText etIntroduce;

    @NonNull public final ImageView ivCancel;

    @NonNull public final ImageView ivClear;

    @NonNull public final TextView tvFlag;

    @NonNull public final TextView tvSave;

    @NonNull public final TextView tvTitle;

    private FunTeamUpdateIntroduceActivityBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View bg,
        @NonNull EditText etIntroduce,
        @NonNull ImageView ivCancel,
        @NonNull ImageView ivClear,
        @NonNull TextView tvFlag,
        @NonNull TextView tvSave,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.etIntroduce = etIntroduce;
        this.ivCancel = ivCancel;
        this.ivClear = ivClear;
        this.tvFlag = tvFlag;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunTeamUpdateIntroduceActivityBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static FunTeamUpdateIntroduceActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root itself, which bind needs,
        // while still using parent, if given, for layout params.
        View root = inflater.inflate(R.layout.fun_team_update_introduce_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunTeamUpdateIntroduceActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Each break leaves id holding the ID that was just not found; for example, a missing
        // ivClear after bg, etIntroduce and ivCancel are found makes the message name id/ivClear.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.etIntroduce;
            // A view with this ID that is not an EditText raises ClassCastException here rather
            // than the missing-view error.
            EditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (etIntroduce == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tvFlag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all lookups succeed; the root cast requires the layout's top element
            // to be a ConstraintLayout.
            return new FunTeamUpdateIntroduceActivityBinding((ConstraintLayout) rootView, bg,
                    etIntroduce, ivCancel, ivClear, tvFlag, tvSave, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown exception carries the full resource name, so a mismatch between this class
        // and the layout shows which ID is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
