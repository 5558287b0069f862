/*
 * Binds the success screen, which has no data variables. The view arrives already resolved through
 * the constructor, and each rebind pass only clears the dirty flags.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

public class FragmentDeregisterAccountSuccessBindingImpl extends FragmentDeregisterAccountSuccessBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_network_test_result, 1);
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.guideline_horizontal, 3);
        sViewsWithIds.put(R.id.tv_sub_title_name, 4);
    }

    /**
     * Passes the view straight through and never calls invalidateAll. The flags therefore start at
     * zero, and hasPendingBindings stays false until invalidateAll runs.
     */
    public FragmentDeregisterAccountSuccessBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView tvSubTitleName) {
        super(bindingComponent, root, tvSubTitleName);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for a full rebind.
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
        // Returns true for any id and keeps nothing.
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
            // A pass writes no view and only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
