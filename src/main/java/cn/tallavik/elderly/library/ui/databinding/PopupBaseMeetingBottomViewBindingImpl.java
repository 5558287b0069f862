/*
 * Concrete binding for the bottom popup layout that keeps no variables; its rebind cycle only sets
 * and clears mDirtyFlags under the instance lock.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class PopupBaseMeetingBottomViewBindingImpl extends PopupBaseMeetingBottomViewBinding  {

    /**
     * Gives content_view slot 1 and tv_cancel slot 2 behind the root at 0. This matches the
     * mapper's three-slot mapBindings call and its reads of bindings[1] and bindings[2].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.content_view, 1);
        sViewsWithIds.put(cn.tallavik.elderly.library.ui.R.id.tv_cancel, 2);
    }

    public PopupBaseMeetingBottomViewBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
