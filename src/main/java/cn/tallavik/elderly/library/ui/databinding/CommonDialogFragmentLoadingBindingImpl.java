/*
 * Concrete binding for common_dialog_fragment_loading that binds no variables. Its only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class CommonDialogFragmentLoadingBindingImpl extends CommonDialogFragmentLoadingBinding  {

    /**
     * Maps each view id to its slot in the array DataBinderMapperImpl gets from mapBindings. Slot
     * 0 is the root, so tv_loading at 3 is read there as bindings[3].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.guideline, 1);
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.loading, 2);
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.tv_loading, 3);
    }

    public CommonDialogFragmentLoadingBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView tvLoading) {
        super(bindingComponent, root, tvLoading);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, since no view values are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
