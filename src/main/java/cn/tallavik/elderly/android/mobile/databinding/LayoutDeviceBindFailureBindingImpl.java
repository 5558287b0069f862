/*
 * Concrete binding for the device bind failure layout. It forwards its three views to the base
 * class and runs a binding cycle with one dirty bit and no view updates. invalidateAll sets the
 * bit and requests a rebind, executeBindings clears it, and hasPendingBindings is true only
 * between the two calls.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.view.ShapeTextView;

public class LayoutDeviceBindFailureBindingImpl extends LayoutDeviceBindFailureBinding {

    /**
     * Maps layout view ids to view table slots and is filled once when the class loads.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 go to the tv_privacy_content, tv_rebind and tv_cancel ids in that order.
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_privacy_content, 1);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_rebind, 2);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_cancel, 3);
    }

    public LayoutDeviceBindFailureBindingImpl(DataBindingComponent bindingComponent, View root
            , ConstraintLayout clsDeviceBindFailure
            , ShapeTextView tvCancel
            , ShapeTextView tvRebind
            ) {
        // The arguments must match the base constructor order of container, tvCancel, tvRebind;
        // the two ShapeTextViews share a type, so swapping them would compile but cross the
        // fields.
        super(bindingComponent, root, clsDeviceBindFailure, tvCancel, tvRebind);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked so the check agrees with writes made on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound; resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
