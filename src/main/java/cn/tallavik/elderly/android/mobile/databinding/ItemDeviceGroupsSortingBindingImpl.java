/*
 * Concrete group sorting row binding with nothing to bind. The static table pairs the avatar, name
 * and member count view ids with slots 1 to 3. Dirty bit 0x1 only tracks that a rebind was
 * requested, and executeBindings clears it.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class ItemDeviceGroupsSortingBindingImpl extends ItemDeviceGroupsSortingBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_group_user_count, 3);
  }

  public ItemDeviceGroupsSortingBindingImpl(View root, int localFieldCount, Object bindingComponent) {
    // The local field count is taken from the caller and passed straight to the base class.
    super(root, localFieldCount, bindingComponent);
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
        // Accepts every id and stores nothing.
        return variableSet;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, which lets hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags;
}
