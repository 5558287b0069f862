/*
 * Concrete binding for the remote gallery item. It hands both views to the base class and tracks a
 * single dirty bit: invalidateAll sets it and requests a rebind, executeBindings clears it without
 * writing any view, and hasPendingBindings reports it.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.widget.MemberRecyclerView;

public class ItemRemoteGalleryViewBindingImpl extends ItemRemoteGalleryViewBinding {

    /**
     * Maps layout view ids to view table slots and is filled once at class load.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rvRemoteMember gets a slot, at 1; llGallery has no entry in this table.
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.rvRemoteMember, 1);
    }

    public ItemRemoteGalleryViewBindingImpl(DataBindingComponent bindingComponent, View root
            , LinearLayout llGallery
            , MemberRecyclerView rvRemoteMember
            ) {
        // The base constructor keeps both views, so this class adds no view fields.
        super(bindingComponent, root, llGallery, rvRemoteMember);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, so it is assigned rather than ORed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Locked to see flags written by invalidateAll on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change is always ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
