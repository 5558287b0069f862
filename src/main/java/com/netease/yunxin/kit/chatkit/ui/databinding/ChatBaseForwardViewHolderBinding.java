/*
 * Maps the chat_base_forward_view_holder layout onto typed fields for a forwarded-message row.
 * inflate creates the views and always routes them through bind, which resolves five children by
 * id and wraps them with the root. The root ConstraintLayout is exposed twice, through getRoot and
 * as baseRoot, so both refer to one object. If any lookup fails, bind stops at that point and
 * throws a NullPointerException naming the id, so a layout change that drops or renames a child
 * surfaces on first binding rather than later.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout;

public final class ChatBaseForwardViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout baseRoot;
    @NonNull
    public final LongClickableFrameLayout messageContainer;
    @NonNull
    public final LongClickableFrameLayout msgBgLayout;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ContactAvatarView userAvatar;
    @NonNull
    public final TextView username;

    private ChatBaseForwardViewHolderBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout baseRoot, @NonNull LongClickableFrameLayout messageContainer,
                                             @NonNull LongClickableFrameLayout msgBgLayout, @NonNull TextView tvTime,
                                             @NonNull ContactAvatarView userAvatar, @NonNull TextView username) {
        this.rootView = rootView;
        this.baseRoot = baseRoot;
        this.messageContainer = messageContainer;
        this.msgBgLayout = msgBgLayout;
        this.tvTime = tvTime;
        this.userAvatar = userAvatar;
        this.username = username;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBaseForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBaseForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root receive the parent's
        // layout params; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.chat_base_forward_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBaseForwardViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // baseRoot is the root view cast, so a root that is not a ConstraintLayout fails here
            // with ClassCastException before any child lookup runs.
            ConstraintLayout baseRoot = (ConstraintLayout) rootView;

            // Lookups run in this order, and id is reassigned before each, so only the first
            // missing view is reported; with both msgBgLayout and username absent, the message
            // names msgBgLayout.
            id = R.id.messageContainer;
            LongClickableFrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.msgBgLayout;
            LongClickableFrameLayout msgBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgBgLayout == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.userAvatar;
            ContactAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            return new ChatBaseForwardViewHolderBinding((ConstraintLayout) rootView, baseRoot,
                    messageContainer, msgBgLayout, tvTime, userAvatar, username);
        }
        // getResourceName gives the full package:id/name form, so the message identifies the exact
        // layout id that bind expected.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
