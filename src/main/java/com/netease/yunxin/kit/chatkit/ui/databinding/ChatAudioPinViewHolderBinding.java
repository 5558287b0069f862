/*
 * Binds the chat_audio_pin_view_holder layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and builds the holder, or throws a
 * NullPointerException naming the first id it could not find. The root RelativeLayout also serves
 * as the container field, so both refer to one view.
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

public final class ChatAudioPinViewHolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView animation;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView tvTime;

    private ChatAudioPinViewHolderBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView animation, @NonNull RelativeLayout container, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.animation = animation;
        this.container = container;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatAudioPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAudioPinViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout params;
        // attaching is left to the next step, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.chat_audio_pin_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAudioPinViewHolderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the missing
        // view; e.g. a layout without tvTime yields a message ending in id/tvTime.
        int id;
        missingId:
        {
            id = R.id.animation;
            ImageView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // container is the root itself, not a child; a root of any other type fails this cast
            // with ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ChatAudioPinViewHolderBinding((RelativeLayout) rootView, animation,
                    container, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
