/*
 * Binds the legal information layout, which has no variables or expressions. The constructor only
 * finds its views and schedules one pass, and executeBindings just clears the single dirty bit.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAppLegalInfoBindingImpl extends ActivityAppLegalInfoBinding  {

    /**
     * Ids for all 7 non-root slots. Only slots 1, 2 and 5 go to the base; the titles and arrows at
     * 3, 4, 6 and 7 are found but kept in no field.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.toolbar, 1);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.cl_device_user_agreement, 2);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_device_user_agreement_title, 3);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_device_user_agreement_right_arrow, 4);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.cl_device_privacy_policy, 5);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_device_privacy_policy_title, 6);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.iv_device_privacy_policy_right_arrow, 7);
    }

    public ActivityAppLegalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots, with the root layout at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityAppLegalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the privacy row, then the agreement row, then the toolbar, hence slots 5,
        // 2, 1.
        super(bindingComponent, root
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks bit 0x1, so hasPendingBindings reports true until the scheduled pass runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With no expressions to apply, a pass only clears the bit, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
