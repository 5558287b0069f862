/*
 * Declares the base binding for a remote gallery item, keeping the llGallery LinearLayout and the
 * rvRemoteMember MemberRecyclerView as final fields that the constructor sets.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.android.mobile.widget.MemberRecyclerView;

public abstract class ItemRemoteGalleryViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llGallery;
    @NonNull
    public final MemberRecyclerView rvRemoteMember;

    public ItemRemoteGalleryViewBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout llGallery, MemberRecyclerView rvRemoteMember) {
        // Passes 0 local fields because nothing in this layout is observed, so only the two view
        // references are stored.
        super(_bindingComponent, _root, 0);
        this.llGallery = llGallery;
        this.rvRemoteMember = rvRemoteMember;
    }
}
