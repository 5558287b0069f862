/*
 * Holds the views under the cl_avatar, iv_member_avatar, ivDeviceType and tv_member_name ids for a
 * layout with no bound variables. Its binding cycle only sets and clears one dirty bit:
 * invalidateAll marks the bit and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;

public class ItemGroupMemberBindingImpl extends ItemGroupMemberBinding {

    /**
     * Maps each layout view id to its slot in the binding's view table, numbered from 1 here, and
     * is filled once when the class loads.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.cl_avatar, 1);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_member_avatar, 2);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.ivDeviceType, 3);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_member_name, 4);
    }

    public ItemGroupMemberBindingImpl(DataBindingComponent bindingComponent, View root
            , ShapeImageView ivDeviceType
            , ShapeableImageView ivMemberAvatar
            , TextView tvMemberName
            ) {
        // Passes the three views straight to the base class, which keeps them as fields.
        super(bindingComponent, root, ivDeviceType, ivMemberAvatar, tvMemberName);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view takes a value, so clearing the flag is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll writes it under, so a flag
            // set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the flag rather than ORing it, since 0x1 is the only flag this
                // class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags;
}
