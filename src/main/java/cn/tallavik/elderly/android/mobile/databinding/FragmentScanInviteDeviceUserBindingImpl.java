/*
 * Provides the scan-invite screen's binding with no variables. Its only state is a flag word that
 * invalidateAll sets to 0x1, hasPendingBindings tests, and executeBindings clears, with no view
 * changed.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.view.ShapeTextView;

public class FragmentScanInviteDeviceUserBindingImpl extends FragmentScanInviteDeviceUserBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table holds a single entry, R.id.tv_confirm in slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm, 1);
    }

    public FragmentScanInviteDeviceUserBindingImpl(DataBindingComponent bindingComponent, View root,
            ShapeTextView tvConfirm) {
        super(bindingComponent, root, tvConfirm);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock has been released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId; there is nothing to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting under the lock pairs this clear with the guarded write in invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Stays 0 until invalidateAll runs.
     */
    public long mDirtyFlags;
}
