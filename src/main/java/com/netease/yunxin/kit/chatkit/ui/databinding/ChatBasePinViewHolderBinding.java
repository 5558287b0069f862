/*
 * Binds the chat_base_pin_view_holder layout, the shared frame of a pinned-message row, to typed
 * fields. inflate produces the view tree and passes it to bind, which resolves seven children by
 * id in a fixed order and throws a NullPointerException naming the first absent id. The root
 * ConstraintLayout is also exposed as fileBaseRoot, so both names point to the same view.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout;

public final class ChatBasePinViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ConstraintLayout fileBaseRoot;
    @NonNull
    public final ImageView ivMoreAction;
    @NonNull
    public final ContactAvatarView messageAvatar;
    @NonNull
    public final LinearLayout messageBody;
    @NonNull
    public final LongClickableFrameLayout messageContainer;
    @NonNull
    public final TextView otherUsername;
    @NonNull
    public final TextView tvTime;

    private ChatBasePinViewHolderBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull View dividerLine, @NonNull ConstraintLayout fileBaseRoot,
                                         @NonNull ImageView ivMoreAction, @NonNull ContactAvatarView messageAvatar,
                                         @NonNull LinearLayout messageBody, @NonNull LongClickableFrameLayout messageContainer,
                                         @NonNull TextView otherUsername, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.fileBaseRoot = fileBaseRoot;
        this.ivMoreAction = ivMoreAction;
        this.messageAvatar = messageAvatar;
        this.messageBody = messageBody;
        this.messageContainer = messageContainer;
        this.otherUsername = otherUsername;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBasePinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBasePinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root here; attaching happens separately,
        // so parent must be non-null when attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.chat_base_pin_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBasePinViewHolderBinding bind(@NonNull View rootView) {
        // id always carries the id of the last lookup attempted; the labeled block relies on this
        // so the code after it can report which view was missing.
        int id;
        missingId:
        {
            // dividerLine is checked before the root is cast, so a layout missing divider_line
            // reports that id before the root type is ever checked.
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // fileBaseRoot is the root itself; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout fileBaseRoot = (ConstraintLayout) rootView;

            id = R.id.iv_more_action;
            ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreAction == null) {
                break missingId;
            }

            id = R.id.message_avatar;
            ContactAvatarView messageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (messageAvatar == null) {
                break missingId;
            }

            // Ids mix underscore names such as message_avatar with camel-case ones such as
            // messageBody; each must match the layout exactly or the lookup returns null and bind
            // throws.
            id = R.id.messageBody;
            LinearLayout messageBody = ViewBindings.findChildViewById(rootView, id);
            if (messageBody == null) {
                break missingId;
            }

            id = R.id.messageContainer;
            LongClickableFrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.otherUsername;
            TextView otherUsername = ViewBindings.findChildViewById(rootView, id);
            if (otherUsername == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ChatBasePinViewHolderBinding((ConstraintLayout) rootView, dividerLine,
                    fileBaseRoot, ivMoreAction, messageAvatar, messageBody, messageContainer,
                    otherUsername, tvTime);
        }
        // Example: a layout without otherUsername but with every earlier view present leaves id at
        // R.id.otherUsername, so the message ends in id/otherUsername.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
