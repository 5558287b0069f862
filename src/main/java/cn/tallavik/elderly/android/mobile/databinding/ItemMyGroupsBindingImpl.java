/*
 * Concrete binding for the groups list row that tracks one dirty bit and updates no views.
 * invalidateAll sets the bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether the bit is still set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemMyGroupsBindingImpl extends ItemMyGroupsBinding {

    /**
     * Gives the iv_avatar, tv_name and tv_group_user_count ids slots 1 to 3; the constructor here
     * does not read the table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_avatar, 1);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_name, 2);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_group_user_count, 3);
    }

    /**
     * Forwards all three arguments unchanged; no views are kept as fields.
     */
    public ItemMyGroupsBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, so plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked to match the locked writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass has nothing to bind, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
