/*
 * Binds the updating layout, which has no data variables and keeps no view references. Each rebind
 * pass only clears the dirty flags.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class FragmentDeviceUpdatingBindingImpl extends FragmentDeviceUpdatingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_horizontal, 1);
        sViewsWithIds.put(R.id.calling_wait_animator, 2);
        sViewsWithIds.put(R.id.tv_device_updating_tips, 3);
    }

    public FragmentDeviceUpdatingBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        // Takes the local field count from the caller rather than a fixed zero. It never calls
        // invalidateAll, so the flags start at zero.
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only flag, 0x1, marks a full rebind and is assigned, not ORed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the arguments and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags; nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
