/*
 * Concrete footer row binding that keeps one dirty bit and binds nothing. invalidateAll sets the
 * bit and requests a rebind, and executeBindings clears it, so hasPendingBindings is true only
 * between those two calls.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemGroupMemberFooterBindingImpl extends ItemGroupMemberFooterBinding {

    /**
     * Gives the iv_member_avatar and tv_member_name ids slots 1 and 2; the constructor here does
     * not read this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_member_avatar, 1);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_member_name, 2);
    }

    /**
     * Passes the field count and component through unchanged; no views are captured as fields.
     */
    public ItemGroupMemberFooterBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag, and the requestRebind call that follows schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock so it sees a flag written by invalidateAll on another
            // thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, because nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change is always ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing is the entire pass, since no view takes a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
