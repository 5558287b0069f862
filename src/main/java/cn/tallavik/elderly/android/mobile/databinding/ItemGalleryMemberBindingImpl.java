/*
 * Concrete gallery member binding with no data. Bit 0x1 marks a requested rebind, executeBindings
 * only clears it, and setVariable accepts any id without storing it.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout;

public class ItemGalleryMemberBindingImpl extends ItemGalleryMemberBinding {

  public ItemGalleryMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      SurfaceRenderLayout memberSurfaceView) {
    super(bindingComponent, root, memberSurfaceView);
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
        // Reports success for every id, although no value is kept.
        return variableSet;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Resetting the flags is the whole pass, which lets hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags;
}
