/*
 * Concrete binding for the local view item. It keeps the two render layouts handed to its
 * constructor and runs a binding cycle with one dirty bit and no view updates. invalidateAll sets
 * the bit and requests a rebind, executeBindings clears it, and hasPendingBindings is true only
 * between the two.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout;

public class ItemLocalViewBindingImpl extends ItemLocalViewBinding {

    /**
     * Gives bigView slot 1 and smallView slot 2 in the view table; the table is filled once at
     * class load.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.bigView, 1);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.smallView, 2);
    }

    public ItemLocalViewBindingImpl(DataBindingComponent bindingComponent, View root
            , SurfaceRenderLayout bigView
            , SurfaceRenderLayout smallView
            ) {
        // The base constructor stores both layouts, so this class holds no view fields of its own.
        super(bindingComponent, root, bigView, smallView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces any earlier state, since only one flag exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked so a flag set from another thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never causes a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
