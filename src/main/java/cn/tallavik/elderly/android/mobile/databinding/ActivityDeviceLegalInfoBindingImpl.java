/*
 * Connects the legal info layout to its parent binding, which declares no data variables. The
 * constructor finds seven views by id, with the root in slot 0 of an eight-slot array, passes
 * three of them to the parent and marks the binding dirty. executeBindings then only clears that
 * flag, because no view depends on data.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class ActivityDeviceLegalInfoBindingImpl extends ActivityDeviceLegalInfoBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are found by view id; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cl_device_user_agreement, 2);
        sViewsWithIds.put(R.id.tv_device_user_agreement_title, 3);
        sViewsWithIds.put(R.id.iv_device_user_agreement_right_arrow, 4);
        sViewsWithIds.put(R.id.cl_device_privacy_policy, 5);
        sViewsWithIds.put(R.id.tv_device_privacy_policy_title, 6);
        sViewsWithIds.put(R.id.iv_device_privacy_policy_right_arrow, 7);
    }

    public ActivityDeviceLegalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityDeviceLegalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        androidx.constraintlayout.widget.ConstraintLayout view2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view2.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * No variables are declared for this layout, so nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is registered for observation, so no callback can request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, because there are no view updates to run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
