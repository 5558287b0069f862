/*
 * Resolves the fun_team_update_icon_activity layout into typed final fields. Either inflate
 * overload inflates the layout unattached, adds it to a parent only when asked, and hands the root
 * to bind. bind checks each required ID in turn and builds the instance only after all are found.
 * A binding therefore never exists with a missing reference, and its fields are never reassigned.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * The private constructor forces every instance through bind, which is where the required-view
 * checks live.
 */
public final class FunTeamUpdateIconActivityBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View bg1;

    @NonNull public final View bg2;

    /**
     * As a ConstraintLayout Group, setting this field's visibility changes every view it
     * references; the list of referenced views lives in the layout XML.
     */
    @NonNull public final Group groupPrivilege;

    @NonNull public final ImageView ivCamera;

    @NonNull public final ImageView ivCancel;

    @NonNull public final ImageView ivDefault1;

    @NonNull public final ImageView ivDefault2;

    @NonNull public final ImageView ivDefault3;

    @NonNull public final ImageView ivDefault4;

    @NonNull public final ImageView ivDefault5;

    @NonNull public final ContactAvatarView ivIcon;

    @NonNull public final View spacer;

    @NonNull public final TextView tvDefaultIconTip;

    @NonNull public final TextView tvSave;

    @NonNull public final TextView tvTitle;

    /**
     * Stores the root and each child as passed; bind supplies them all from one inflated tree.
     */
    private FunTeamUpdateIconActivityBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View bg1,
        @NonNull View bg2,
        @NonNull Group groupPrivilege,
        @NonNull ImageView ivCamera,
        @NonNull ImageView ivCancel,
        @NonNull ImageView ivDefault1,
        @NonNull ImageView ivDefault2,
        @NonNull ImageView ivDefault3,
        @NonNull ImageView ivDefault4,
        @NonNull ImageView ivDefault5,
        @NonNull ContactAvatarView ivIcon,
        @NonNull View spacer,
        @NonNull TextView tvDefaultIconTip,
        @NonNull TextView tvSave,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.groupPrivilege = groupPrivilege;
        this.ivCamera = ivCamera;
        this.ivCancel = ivCancel;
        this.ivDefault1 = ivDefault1;
        this.ivDefault2 = ivDefault2;
        this.ivDefault3 = ivDefault3;
        this.ivDefault4 = ivDefault4;
        this.ivDefault5 = ivDefault5;
        this.ivIcon = ivIcon;
        this.spacer = spacer;
        this.tvDefaultIconTip = tvDefaultIconTip;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with no parent and no attach, so layout_*
     * attributes on the root are not resolved against a container.
     */
    @NonNull
    public static FunTeamUpdateIconActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails with NullPointerException at addView, because
     * parent is used without a check.
     */
    @NonNull
    public static FunTeamUpdateIconActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root, not parent;
        // attaching happens on its own when requested.
        View root = inflater.inflate(R.layout.fun_team_update_icon_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing ID in field order. For example, if ivDefault4 is missing, the
     * message names id/ivDefault4 and ivDefault5, ivIcon and the later IDs are never searched.
     */
    @NonNull
    public static FunTeamUpdateIconActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // A break from any check lands after the block with id naming the missing view; falling
        // off the end is impossible because the block ends in a return.
        missingId: {
            id = R.id.bg1;
            View bg1 = ViewBindings.findChildViewById(rootView, id);
            if (bg1 == null) {
                break missingId;
            }

            id = R.id.bg2;
            View bg2 = ViewBindings.findChildViewById(rootView, id);
            if (bg2 == null) {
                break missingId;
            }

            id = R.id.groupPrivilege;
            Group groupPrivilege = ViewBindings.findChildViewById(rootView, id);
            if (groupPrivilege == null) {
                break missingId;
            }

            id = R.id.ivCamera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.ivDefault1;
            ImageView ivDefault1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault1 == null) {
                break missingId;
            }

            id = R.id.ivDefault2;
            ImageView ivDefault2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault2 == null) {
                break missingId;
            }

            id = R.id.ivDefault3;
            ImageView ivDefault3 = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault3 == null) {
                break missingId;
            }

            id = R.id.ivDefault4;
            ImageView ivDefault4 = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault4 == null) {
                break missingId;
            }

            id = R.id.ivDefault5;
            ImageView ivDefault5 = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault5 == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            // Assigning to ContactAvatarView means a view of a different class with this ID raises
            // ClassCastException here, not the missing-view error.
            ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.tvDefaultIconTip;
            TextView tvDefaultIconTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultIconTip == null) {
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

            // The root is cast here, so a root that is not a ConstraintLayout fails only after all
            // child lookups succeed.
            return new FunTeamUpdateIconActivityBinding((ConstraintLayout) rootView, bg1, bg2,
                    groupPrivilege, ivCamera, ivCancel,
                    ivDefault1, ivDefault2, ivDefault3,
                    ivDefault4, ivDefault5, ivIcon, spacer,
                    tvDefaultIconTip, tvSave, tvTitle);
        }
        // Converts the failing ID into its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
