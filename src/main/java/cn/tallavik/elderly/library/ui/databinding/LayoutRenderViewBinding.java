/*
 * Holds typed references to the views of a render view layout: container frame, member avatar,
 * platform badge, volume icons, audio groups, nickname texts and calling mask. getRoot returns the
 * ShapeConstraintLayout root. There is no bind method, so instances come only from the
 * constructor, with the views already found by the caller.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;

public final class LayoutRenderViewBinding implements ViewBinding {

    /**
     * The binding's root, returned by getRoot.
     */
    @NonNull
    public final ShapeConstraintLayout rootView_;

    @NonNull
    public final ConstraintLayout callingMask;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBottomVolume;

    @NonNull
    public final ImageView ivCenterVolume;

    @NonNull
    public final ShapeableImageView ivMemberAvatar;

    @NonNull
    public final ShapeImageView ivPlatformType;

    @NonNull
    public final ConstraintLayout layoutUserInfo;

    @NonNull
    public final ConstraintLayout llBottomAudio;

    @NonNull
    public final ConstraintLayout llCenterAudio;

    @NonNull
    public final AppCompatTextView tvBottomSmallNickName;

    @NonNull
    public final AppCompatTextView tvSmallNickName;

    public LayoutRenderViewBinding(@NonNull ShapeConstraintLayout rootView_,
            @NonNull ConstraintLayout callingMask, @NonNull ConstraintLayout layout,
            @NonNull FrameLayout container, @NonNull ImageView ivBottomVolume,
            @NonNull ImageView ivCenterVolume, @NonNull ShapeableImageView ivMemberAvatar,
            @NonNull ShapeImageView ivPlatformType, @NonNull ConstraintLayout layoutUserInfo,
            @NonNull ConstraintLayout llBottomAudio, @NonNull ConstraintLayout llCenterAudio,
            @NonNull ShapeConstraintLayout layoutShape,
            @NonNull AppCompatTextView tvBottomSmallNickName,
            @NonNull AppCompatTextView tvSmallNickName) {
        this.rootView_ = rootView_;
        this.callingMask = callingMask;
        this.container = container;
        this.ivBottomVolume = ivBottomVolume;
        this.ivCenterVolume = ivCenterVolume;
        this.ivMemberAvatar = ivMemberAvatar;
        this.ivPlatformType = ivPlatformType;
        this.layoutUserInfo = layoutUserInfo;
        this.llBottomAudio = llBottomAudio;
        this.llCenterAudio = llCenterAudio;
        this.tvBottomSmallNickName = tvBottomSmallNickName;
        this.tvSmallNickName = tvSmallNickName;
    }

    /**
     * Always returns the root passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView_;
    }
}
