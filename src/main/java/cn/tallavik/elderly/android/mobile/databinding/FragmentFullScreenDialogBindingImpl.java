/*
 * Binds the full-screen dialog, which has no data variables and no id map. The layout view is
 * handed to the constructor, and each rebind pass only clears the dirty flags.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout;

public class FragmentFullScreenDialogBindingImpl extends FragmentFullScreenDialogBinding  {

    public FragmentFullScreenDialogBindingImpl(DataBindingComponent bindingComponent, View root, SurfaceRenderLayout fullScreenVideo) {
        // Skips invalidateAll, so the flags start at zero and no pass is pending after
        // construction.
        super(bindingComponent, root, fullScreenVideo);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind.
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
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags; no view is written.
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
