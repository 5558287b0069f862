/*
 * Declares the base binding for a member shown while waiting on a passive call. It holds the
 * clCallStatus layout, the ivAvatar image, the ivPlatformType image and one bindable
 * GroupMemberInfo variable. Subclasses implement setMember to store the member and schedule a
 * rebind, and getMember returns whatever was stored last.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;

public abstract class ItemPassiveCallWaitMemberBinding extends ViewDataBinding {
    /**
     * The last member passed to setMember; it may be null, and subclasses read it during
     * executeBindings.
     */
    @Bindable
    public GroupMemberInfo mMember;
    @NonNull
    public final ShapeConstraintLayout clCallStatus;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ShapeImageView ivPlatformType;

    public ItemPassiveCallWaitMemberBinding(DataBindingComponent _bindingComponent, View _root,
        ShapeConstraintLayout clCallStatus, ShapeableImageView ivAvatar,
        ShapeImageView ivPlatformType) {
        // Passes 0 local fields: the member is set as a variable, not observed as a field.
        super(_bindingComponent, _root, 0);
        this.clCallStatus = clCallStatus;
        this.ivAvatar = ivAvatar;
        this.ivPlatformType = ivPlatformType;
    }

    /**
     * Implementations must store the member, mark it dirty and request a rebind so the views
     * follow the new value.
     */
    public abstract void setMember(@Nullable GroupMemberInfo member);

    @Nullable
    public GroupMemberInfo getMember() {
      return mMember;
    }
}
