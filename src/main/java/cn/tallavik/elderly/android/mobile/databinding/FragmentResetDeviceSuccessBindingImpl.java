/*
 * Backs the reset-success screen with a binding that has no variables and never writes to views.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty-flag
 * word under the instance lock.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.view.ShapeTextView;

public class FragmentResetDeviceSuccessBindingImpl extends FragmentResetDeviceSuccessBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four view ids get slots 1 to 4 in insertion order; only the confirm action also appears
        // as a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_network_test_result, 1);
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.guideline_horizontal, 3);
        sViewsWithIds.put(R.id.tv_action_confirm_reset_device, 4);
    }

    public FragmentResetDeviceSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
            ShapeTextView tvActionConfirmResetDevice) {
        super(bindingComponent, root, tvActionConfirmResetDevice);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with 0x1 before requestRebind, so a pending check made after
                // this call returns true.
                mDirtyFlags = 0x1L;
        }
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
        // No variables exist, so the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * It is zero at construction, and only invalidateAll makes it non-zero.
     */
    public long mDirtyFlags;
}
